// Stand-in for com.google.firebase.abt.AbtException (Firebase A/B Testing): the error of an experiment update.
package com.google.firebase.abt;

public class AbtException extends Exception {
    public AbtException(String message) {
        super(message);
    }
}
