/*
 * Pairs an answer text with an int status. The text is fixed at construction, while the status can
 * change through setStatus; callers decide what each status value means.
 */
package com.peldetro.rent.customer.module.exam.bean;

public class Answer {

    private String answer;
    private int status;

    public Answer(String answer, int status) {
        this.answer = answer;
        this.status = status;
    }

    public String getAnswer() {
        return answer;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
