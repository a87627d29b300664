package com.baidu.ocr.sdk.model;

/**
 * Stand-in for the Baidu OCR SDK's ID-card result (not served): the image status ("normal",
 * "non_idcard", "blurred", ...) and the fields read from the portrait side and the emblem side.
 */
public class IDCardResult {
    private String imageStatus;
    private Word name;
    private Word idNumber;
    private Word gender;
    private Word nation;
    private Word address;
    private Word birthday;
    private Word issueAuthority;
    private Word signDate;
    private Word expiryDate;

    public String getImageStatus() {
        return imageStatus;
    }

    public Word getName() {
        return name;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getGender() {
        return gender;
    }

    public Word getNation() {
        return nation;
    }

    public Word getAddress() {
        return address;
    }

    public Word getBirthday() {
        return birthday;
    }

    public Word getIssueAuthority() {
        return issueAuthority;
    }

    public Word getSignDate() {
        return signDate;
    }

    public Word getExpiryDate() {
        return expiryDate;
    }
}
