/*
 * A checked exception that carries a message and a FirestoreErrorCode, kept in the public code
 * field.
 */
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {

    public final FirestoreErrorCode code;

    public FirebaseFirestoreException(String message, FirestoreErrorCode code) {
        super(message);
        this.code = code;
    }
}
