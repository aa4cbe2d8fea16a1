/*
 * SafeParcel of a number and five integer lists, read through a TypedCreator; unlike SetData and
 * SetItem it keeps no present set.
 */
package setdata;

import java.util.ArrayList;

import parcel.TypedCreator;

import safeparcel.SafeParcel;

public final class SetItems extends SafeParcel {
    public static final Creator CREATOR = new TypedCreator(28);
    public final int number;
    public final ArrayList<Integer> firstList;
    public final ArrayList<Integer> secondList;
    public final ArrayList<Integer> thirdList;
    public final ArrayList<Integer> fourthList;
    public final ArrayList<Integer> fifthList;

    public SetItems(int number, ArrayList<Integer> firstList, ArrayList<Integer> secondList, ArrayList<Integer> thirdList, ArrayList<Integer> fourthList, ArrayList<Integer> fifthList) {
        this.number = number;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
        this.fifthList = fifthList;
    }

    @Override
    protected Object[] fields() {
        // With no present set, every field is returned unfiltered; the leading null puts number at
        // index 1 and the five lists at indices 2 to 6.
        return new Object[] {null, number, firstList, secondList, thirdList, fourthList, fifthList};
    }
}
