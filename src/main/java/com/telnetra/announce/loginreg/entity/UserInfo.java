/*
 * Plain profile holder: every field is a String with a matching getter and setter, and no value is
 * parsed, checked or derived from another, so numbers, dates and codes stay in the server's text
 * form.
 */
package com.telnetra.announce.loginreg.entity;

/**
 * The user's profile as the server returns it (UserInfo/getUserInfo); stored whole in UserInfoPrefs.
 */
public class UserInfo {

    private String usercode;
    private String phone;
    private String fullname;
    private String nickname;
    private String avatar;
    /**
     * Sex and birthday are kept as text; mapping them to display values or an age is left to
     * callers.
     */
    private String sex;
    private String birthday;
    private String job;
    private String school;
    private String intro;
    /**
     * Height, bwh and weight are plain strings with no unit held here, so any arithmetic on them
     * needs parsing first.
     */
    private String height;
    private String bwh;
    private String weight;
    private String personSign;
    /**
     * City code and city name are set separately; changing one leaves the other as it was, so a
     * caller updating the city should set both.
     */
    private String cityCode;
    private String cityName;
    /**
     * The image set is held as one string; splitting it into separate paths is up to whoever reads
     * it.
     */
    private String imgPathStr;
    private String artistTypeName;
    /**
     * The IM user id and its token are kept with the profile, so whatever stores this object
     * stores them with it.
     */
    private String rCloudUserId;
    private String rCloudToken;

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getBwh() {
        return bwh;
    }

    public void setBwh(String bwh) {
        this.bwh = bwh;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getPersonSign() {
        return personSign;
    }

    public void setPersonSign(String personSign) {
        this.personSign = personSign;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Returns the raw string unchanged; null until it is set or mapped.
     */
    public String getImgPathStr() {
        return imgPathStr;
    }

    public void setImgPathStr(String imgPathStr) {
        this.imgPathStr = imgPathStr;
    }

    public String getArtistTypeName() {
        return artistTypeName;
    }

    public void setArtistTypeName(String artistTypeName) {
        this.artistTypeName = artistTypeName;
    }

    public String getRCloudUserId() {
        return rCloudUserId;
    }

    public void setRCloudUserId(String rCloudUserId) {
        this.rCloudUserId = rCloudUserId;
    }

    public String getRCloudToken() {
        return rCloudToken;
    }

    /**
     * Only replaces the token on this object and has no other effect.
     */
    public void setRCloudToken(String rCloudToken) {
        this.rCloudToken = rCloudToken;
    }
}
