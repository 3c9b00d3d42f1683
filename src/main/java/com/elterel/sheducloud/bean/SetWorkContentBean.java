/*
 * Carries the twenty String fields of one work entry, from user and title through dates, place,
 * file and remark fields, with a getter and setter for each and no other logic. Flags such as
 * isPublic and IsSchool are Strings rather than booleans, so their accepted values are set by
 * whatever fills them. The field names mix cases. Any reflection-based mapping keyed on field
 * names, such as Gson's default, treats EditDate and EditDate1, or SerID and SCHSERID, as distinct
 * keys.
 */
package com.elterel.sheducloud.bean;

/**
 * 编写配置的实体类
 */

public class SetWorkContentBean {

    private String userid;
    private String title;
    private String WorkType;
    private String EditDate1;
    private String EditDate;
    private String DutyTime;
    private String place;
    private String upfile;
    private String BZ;
    private String isPublic;
    private String IsSchool;
    private String SCHSERID;
    private String remark;
    private String deptcn;
    private String deptaidcn;
    private String leadcn;
    private String rid;
    private String SerID;
    private String filename;
    private String readtype;

    public String getBZ() {
        return BZ;
    }

    public String getDeptaidcn() {
        return deptaidcn;
    }

    public String getDeptcn() {
        return deptcn;
    }

    public String getDutyTime() {
        return DutyTime;
    }

    public String getEditDate() {
        return EditDate;
    }

    public String getEditDate1() {
        return EditDate1;
    }

    public String getFilename() {
        return filename;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public String getIsSchool() {
        return IsSchool;
    }

    public String getLeadcn() {
        return leadcn;
    }

    public String getPlace() {
        return place;
    }

    public String getReadtype() {
        return readtype;
    }

    public String getRemark() {
        return remark;
    }

    public String getRid() {
        return rid;
    }

    public String getSCHSERID() {
        return SCHSERID;
    }

    public String getSerID() {
        return SerID;
    }

    public String getTitle() {
        return title;
    }

    public String getUpfile() {
        return upfile;
    }

    public String getUserid() {
        return userid;
    }

    public String getWorkType() {
        return WorkType;
    }

    /**
     * The parameter has the same name as the field, so this. is needed to reach the field.
     */
    public void setBZ(String BZ) {
        this.BZ = BZ;
    }

    public void setDeptaidcn(String deptaidcn) {
        this.deptaidcn = deptaidcn;
    }

    public void setDeptcn(String deptcn) {
        this.deptcn = deptcn;
    }

    /**
     * The assignment works without this. only because the parameter's case differs from the
     * field's; renaming the parameter to DutyTime would shadow the field, and the assignment would
     * do nothing.
     */
    public void setDutyTime(String dutyTime) {
        DutyTime = dutyTime;
    }

    public void setEditDate(String editDate) {
        EditDate = editDate;
    }

    /**
     * Writes EditDate1, which is kept separate from EditDate.
     */
    public void setEditDate1(String editDate1) {
        EditDate1 = editDate1;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public void setIsSchool(String isSchool) {
        IsSchool = isSchool;
    }

    public void setLeadcn(String leadcn) {
        this.leadcn = leadcn;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setReadtype(String readtype) {
        this.readtype = readtype;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setSCHSERID(String SCHSERID) {
        this.SCHSERID = SCHSERID;
    }

    /**
     * Assigns SerID, not SCHSERID; the parameter differs from the field only in case.
     */
    public void setSerID(String serID) {
        SerID = serID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpfile(String upfile) {
        this.upfile = upfile;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Uses the same case-only distinction as setDutyTime: workType is the parameter and WorkType
     * is the field.
     */
    public void setWorkType(String workType) {
        WorkType = workType;
    }
}
