/*
 * Immutable row of up to four text columns; the shorter constructors leave the trailing columns
 * null, so getCol3 and getCol4 return null for rows built with two.
 */
package com.telrivio.telugu.gk.model;

/** One table row: question and answer on the two-column screen, col1 to col4 on the others. */
public class TableModel {
    private final String col1, col2, col3, col4;

    public TableModel(String question, String answer) {
        this(question, answer, null, null);
    }

    public TableModel(String col1, String col2, String col3) {
        this(col1, col2, col3, null);
    }

    public TableModel(String col1, String col2, String col3, String col4) {
        this.col1 = col1;
        this.col2 = col2;
        this.col3 = col3;
        this.col4 = col4;
    }

    /**
     * getQuestion and getAnswer read the same fields as getCol1 and getCol2.
     */
    public String getQuestion() {
        return col1;
    }

    public String getAnswer() {
        return col2;
    }

    public String getCol1() {
        return col1;
    }

    public String getCol2() {
        return col2;
    }

    public String getCol3() {
        return col3;
    }

    public String getCol4() {
        return col4;
    }
}
