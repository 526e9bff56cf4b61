/*
 * Mutable holder for the figures returned after answers are handed in: surpass value, wrong and
 * unanswered counts, score, remaindeNum and a qualified flag. It offers plain getters and setters
 * only.
 */
package com.peldetro.rent.customer.module.exam.bean;

public class HandInScantron {

    /**
     * surpass is a String here, unlike the int surpassNum in ExamConf, so a numeric use needs
     * parsing.
     */
    private String surpass;
    private int wrongAnswerNum;
    private int score;
    private int remaindeNum;
    /**
     * The flag is an int, the same type as the qualified value sent on hand-in.
     */
    private int qualified;
    private int unAnswerNum;

    public String getSurpass() {
        return surpass;
    }

    public void setSurpass(String surpass) {
        this.surpass = surpass;
    }

    public int getWrongAnswerNum() {
        return wrongAnswerNum;
    }

    public void setWrongAnswerNum(int wrongAnswerNum) {
        this.wrongAnswerNum = wrongAnswerNum;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getRemaindeNum() {
        return remaindeNum;
    }

    public void setRemaindeNum(int remaindeNum) {
        this.remaindeNum = remaindeNum;
    }

    public int getQualified() {
        return qualified;
    }

    public void setQualified(int qualified) {
        this.qualified = qualified;
    }

    public int getUnAnswerNum() {
        return unAnswerNum;
    }

    public void setUnAnswerNum(int unAnswerNum) {
        this.unAnswerNum = unAnswerNum;
    }

}
