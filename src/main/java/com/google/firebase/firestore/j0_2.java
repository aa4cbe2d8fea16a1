package com.google.firebase.firestore;

/**
 * Error codes; the ordinal is the code's number.
 */
public enum j0_2 {
    OK,
    CANCELLED
}
