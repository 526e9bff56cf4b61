/*
 * Carries one exam question as data: a type code, the question text, up to seven option texts from
 * option_a to option_g, the answer, a prompt and an image path.
 */
package com.peldetro.rent.customer.module.exam.bean;

public class QuestionInfo {

    private int types;
    private String question;
    private String option_a;
    private String option_b;
    private String option_c;
    private String option_d;
    private String option_e;
    private String option_f;
    private String option_g;
    private String answer;
    private String prompt;
    private String img_path;
    /**
     * The only field with a setter, so this is where a caller records the user's selection on the
     * question object; it stays null until set or filled from data.
     */
    private String select;

    public int getTypes() {
        return types;
    }

    public String getQuestion() {
        return question;
    }

    public String getOption_a() {
        return option_a;
    }

    public String getOption_b() {
        return option_b;
    }

    public String getOption_c() {
        return option_c;
    }

    public String getOption_d() {
        return option_d;
    }

    public String getOption_e() {
        return option_e;
    }

    public String getOption_f() {
        return option_f;
    }

    public String getOption_g() {
        return option_g;
    }

    public String getAnswer() {
        return answer;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getImg_path() {
        return img_path;
    }

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }
}
