/*
 * Holds a choice string, its position and an answered flag, all set only by the constructor and
 * exposed by no accessor here.
 */
package com.peldetro.rent.customer.module.exam.bean;

public class AnswerChoice {

    private int position;
    private boolean answered;
    private String choice;

    public AnswerChoice(int position, boolean answered, String choice) {
        this.position = position;
        this.answered = answered;
        this.choice = choice;
    }
}
