package com.elvovex.lib.data.score.control;

/** A rating could not be stored. */
public class RatingException extends Exception {
}
