/*
 * Mutable record of one past exam attempt: score, hand-in time, number of answers, buyer id, a
 * qualified flag and time used. It offers plain getters and setters with no checks.
 */
package com.peldetro.rent.customer.module.exam.bean;

public class ExamHistory {

    private int score;
    private String handTime;
    private int answerNum;
    private String buyerId;
    /**
     * The qualified flag is an int, matching the int sent as qualified on hand-in.
     */
    private int qualified;
    /**
     * Time used is text here, although hand-in sends usingTime as an int.
     */
    private String usingTime;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getHandTime() {
        return handTime;
    }

    public void setHandTime(String handTime) {
        this.handTime = handTime;
    }

    public int getAnswerNum() {
        return answerNum;
    }

    public void setAnswerNum(int answerNum) {
        this.answerNum = answerNum;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public int getQualified() {
        return qualified;
    }

    public void setQualified(int qualified) {
        this.qualified = qualified;
    }

    public String getUsingTime() {
        return usingTime;
    }

    public void setUsingTime(String usingTime) {
        this.usingTime = usingTime;
    }

}
