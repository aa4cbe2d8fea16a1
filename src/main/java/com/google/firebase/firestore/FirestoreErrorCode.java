package com.google.firebase.firestore;

/**
 * Error codes; the ordinal is the code's number.
 */
public enum FirestoreErrorCode {
    OK,
    CANCELLED
}
