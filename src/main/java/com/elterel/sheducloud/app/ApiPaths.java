/*
 * Relative endpoint paths for the web app, gathered as static strings. None has a leading slash,
 * so if one is passed to a Retrofit @Url parameter it resolves against the base URL's path instead
 * of replacing it.
 */
package com.elterel.sheducloud.app;

public class ApiPaths {
    /**
     * Sits at the root of the base URL, while every other path here starts with webapp/.
     */
    public static String IOS_TOKEN_PATH = "IOSToken.ashx";
    /**
     * Most entries are paired: a list or home page for a module, plus an apply or add page that
     * creates a record in it.
     */
    public static String BS01_LIST_PATH = "webapp/BS01/BS01_mainList.aspx";
    public static String BORROW_APP_LIST_PATH = "webapp/Borrow/BorrowappList.aspx";
    public static String BORROW_APPLY_PATH = "webapp/Borrow/Borrowapply.aspx";
    public static String CHANGE_CLASS_LIST_PATH = "webapp/ChangeClass/ChangeClassList.aspx";
    public static String CHANGE_CLASS_APPLY_PATH = "webapp/ChangeClass/ChangeClassapply.aspx";
    public static String WAGES_LIST_PATH = "webapp/Wages/WagesList.aspx";
    public static String CG_APP_LIST_PATH = "webapp/CG/CGAppList.aspx";
    public static String CG_APPLY_PATH = "webapp/CG/CGSQ.aspx";
    public static String NEWS_HOME_PATH = "webapp/tzgg/NewsHome.aspx";
    public static String ADD_NEWS_PATH = "webapp/tzgg/AddNews.aspx";
    public static String PURCHASE_APPLY_PATH = "webapp/PurchaseGoods/PGapply.aspx";
    /**
     * Unlike the .aspx pages around it, this is an .ashx handler under webapp/apps.
     */
    public static String UPDATE_WORKPLAN_PATH = "webapp/apps/updateworkplan.ashx";
    public static String LEAVE_APPLY_PATH = "webapp/leave/LeaveApp.aspx";
    public static String LEAVE_HOME_PATH = "webapp/leave/LeaveHome.aspx";
    public static String PURCHASE_APP_LIST_PATH = "webapp/PurchaseGoods/PGappList.aspx";
    public static String WPSL_HOME_PATH = "webapp/wpsl/WpslHome.aspx";
    public static String WPSL_ADD_PATH = "webapp/wpsl/WpslAdd.aspx";
    public static String WY_LIST_PATH = "webapp/WY/wy_listall.aspx";
    public static String WY_ADD_PATH = "webapp/WY/wy_add.aspx";
    public static String BX_LIST_PATH = "webapp/BX/bx_listall.aspx";
    public static String EMAIL_HOME_PATH = "webapp/YJ/EmailHome.aspx";
    public static String EMAIL_LIST_PATH = "webapp/YJ/EmailList.aspx";
    public static String BX_ADD_PATH = "webapp/BX/bx_add.aspx";
}
