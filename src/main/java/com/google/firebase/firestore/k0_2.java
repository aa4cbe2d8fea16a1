package com.google.firebase.firestore;

public class k0_2 extends Exception {

    public final j0_2 code;

    public k0_2(String message, j0_2 code) {
        super(message);
        this.code = code;
    }
}
