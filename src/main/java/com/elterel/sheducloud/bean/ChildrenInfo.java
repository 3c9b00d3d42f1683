/*
 * Holds one person's entry for a list: id, name, photo, type and department, two letter fields,
 * three Tea-prefixed contact fields and a selection flag. The only constructor sets every field at
 * once, and getters and setters read or change them later. There is no no-argument constructor.
 */
package com.elterel.sheducloud.bean;

public class ChildrenInfo {
    /**
     * ChildId
     */
    private String childId;
    /**
     * ChildName
     */
    private String childName;
    /**
     * ChildPhoto
     */
    private String childPhoto;
    /**
     * childType
     */
    private String childType;
    /**
     * deptname
     */
    private String deptname;

    /**
     * Set only through the constructor or setFirstLetter; nothing here derives it from childName.
     */
    private String firstLetter;

    /**
     * 是否选中
     */
    private boolean isSelect = false;

    private String letter;
    /**
     * TeaFixedTel
     */
    private String TeaFixedTel;
    /**
     * TeaSub
     */
    private String TeaSub;
    /**
     * TeaTel
     */
    private String TeaTel;

    /**
     * Most arguments are Strings, so swapping two of them still compiles, and callers must keep
     * this order.
     */
    public ChildrenInfo(String childId, String childName, String childPhoto,
                        String childType, String deptname, String firstLetter,
                        boolean isSelect, String letter, String teaFixedTel,
                        String teaSub, String teaTel) {
        super();
        this.childId = childId;
        this.childName = childName;
        this.childPhoto = childPhoto;
        this.childType = childType;
        this.deptname = deptname;
        this.firstLetter = firstLetter;
        // This overwrites the false initializer on the field. Because this is the only
        // constructor, the flag's first value always comes from the caller.
        this.isSelect = isSelect;
        this.letter = letter;
        // The three Tea fields start upper-case, so they are assigned without this; the lower-case
        // parameter names keep them apart.
        TeaFixedTel = teaFixedTel;
        TeaSub = teaSub;
        TeaTel = teaTel;
    }

    public String getChildId() {
        return childId;
    }

    public String getChildName() {
        return childName;
    }

    public String getChildPhoto() {
        return childPhoto;
    }

    public String getChildType() {
        return childType;
    }

    public String getDeptname() {
        return deptname;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    /**
     * getIsSelect and isSelect read the same flag, and setIsSelect and setSelect below both write
     * it.
     */
    public boolean getIsSelect() {
        return isSelect;
    }

    public String getLetter() {
        return letter;
    }

    public String getTeaFixedTel() {
        return TeaFixedTel;
    }

    public String getTeaSub() {
        return TeaSub;
    }

    public String getTeaTel() {
        return TeaTel;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public void setChildPhoto(String childPhoto) {
        this.childPhoto = childPhoto;
    }

    public void setChildType(String childType) {
        this.childType = childType;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setTeaFixedTel(String teaFixedTel) {
        TeaFixedTel = teaFixedTel;
    }

    public void setTeaSub(String teaSub) {
        TeaSub = teaSub;
    }

    public void setTeaTel(String teaTel) {
        TeaTel = teaTel;
    }

    @Override
    public String toString() {
        // Prints only id, name, photo and type; department, letters, Tea fields and the flag are
        // left out.
        return "ChildrenInfo [childId=" + childId + ", childName=" + childName
                + ", childPhoto=" + childPhoto + ",childType=" + childType
                + "]";
    }

}
