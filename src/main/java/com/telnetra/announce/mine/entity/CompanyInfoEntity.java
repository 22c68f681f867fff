/*
 * Carries a company's profile fields as plain text, read through getters only.
 */
package com.telnetra.announce.mine.entity;

import frame.mvp.entity.IEntity;

/**
 * Reply of Company/getCompanyInfo: the company's names, address, size, intro and logo.
 */
public class CompanyInfoEntity implements IEntity {
    /**
     * There are no setters, because MineInfoRemote.loadCompanyInfo has Gson fill these fields
     * directly by name. peopleNum is included and stays a String.
     */
    private String name;
    private String englishName;
    private String address;
    private String peopleNum;
    private String intro;
    private String logo;

    public String getName() {
        return name;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getAddress() {
        return address;
    }

    public String getPeopleNum() {
        return peopleNum;
    }

    public String getIntro() {
        return intro;
    }

    public String getLogo() {
        return logo;
    }
}
