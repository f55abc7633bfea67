/*
 * One consumption record: the subject name, the amount, the balance left after it, and the time it
 * was added, each with a getter and setter.
 */
package com.fendatix.dk.bean;

/**
 * 消费记录
 */
public class ConsumerRecordBean {
    String subjectName;
    /**
     * Amount and balance are doubles, so arithmetic on them can carry binary rounding; for
     * example, 0.1 + 0.2 gives 0.30000000000000004. Format them before display.
     */
    double recordAmount;
    double remain;
    long addTime;

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public double getRecordAmount() {
        return recordAmount;
    }

    public void setRecordAmount(double recordAmount) {
        this.recordAmount = recordAmount;
    }

    public double getRemain() {
        return remain;
    }

    public void setRemain(double remain) {
        this.remain = remain;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }
}
