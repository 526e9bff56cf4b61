/*
 * Mutable holder for exam configuration values: the most recent exam time and score, a surpass
 * count, a qualifying line, a question database URL, the remaining exam count and a version
 * number. It offers plain getters and setters with no validation or derived values.
 */
package com.peldetro.rent.customer.module.exam.bean;

public class ExamConf {

    private String recentTime;
    /**
     * Unset int fields read as 0 and unset Strings as null, so a getter cannot tell a zero or
     * empty value from one that was never set.
     */
    private int recentScore;
    private int surpassNum;
    /**
     * The qualifying line is held as text while recentScore is an int, so comparing a score
     * against it needs a parse first.
     */
    private String qualifiedLine;
    private String questionSqliteUrl;
    private int remainExamCount;
    private int version;

    public String getRecentTime() {
        return recentTime;
    }

    public void setRecentTime(String recentTime) {
        this.recentTime = recentTime;
    }

    public int getRecentScore() {
        return recentScore;
    }

    public void setRecentScore(int recentScore) {
        this.recentScore = recentScore;
    }

    public int getSurpassNum() {
        return surpassNum;
    }

    public void setSurpassNum(int surpassNum) {
        this.surpassNum = surpassNum;
    }

    public String getQualifiedLine() {
        return qualifiedLine;
    }

    public void setQualifiedLine(String qualifiedLine) {
        this.qualifiedLine = qualifiedLine;
    }

    public String getQuestionSqliteUrl() {
        return questionSqliteUrl;
    }

    public void setQuestionSqliteUrl(String questionSqliteUrl) {
        this.questionSqliteUrl = questionSqliteUrl;
    }

    public int getRemainExamCount() {
        return remainExamCount;
    }

    public void setRemainExamCount(int remainExamCount) {
        this.remainExamCount = remainExamCount;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
