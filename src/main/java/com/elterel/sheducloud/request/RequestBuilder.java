package com.elterel.sheducloud.request;

import com.elterel.sheducloud.app.AppConstants;

/**
 * <h4>Generate the interface request parameters used in the mobile terminal,</h4> <br>
 * in XML format<br>
 * All methods are statically referenced
 * 
 */
public class RequestBuilder {

	/**
	 * 请求学校信息<br>
	 * <code>t:5</code>
	 * @param ssid 学校
	 * @return
	 */
	public static String buildSchoolRequest(String ssid) {
		// Every value goes through escapeXml so that text with markup characters cannot break the
		// XML; the request type sits in t, here 5, inside channel.
		StringBuilder xml = newXmlHeader();
		xml.append("<channel><t>5</t>");
		xml.append("<sch>").append(escapeXml(ssid)).append("</sch>");
		xml.append("</channel></rss>");
		return xml.toString();
	}

	/**
	 * 用户登录。
	 * <code>t:7</code><br>
	 * <code>apptype:14</code>
	 * @param number
	 * @param pwd
	 * @return
	 */
	public static String buildLoginRequest(String number, String pwd) {
		StringBuilder xml = newXmlHeader();
		xml.append("<channel><t>7</t>");
		xml.append("<tel>").append(escapeXml(number)).append("</tel>");
		xml.append("<pwd>").append(escapeXml(pwd)).append("</pwd>");
		xml.append("<apptype>14</apptype></channel></rss>");
		return xml.toString();
	}

	/**
	 * 个人信息获取。<br>
	 * <code>t:1</code><br>
	 * <code>appid:13</code>
	 * @param number
	 * @param ssid
	 * @param userType
	 * @return
	 */
	public static String buildVerifyRequest(String number, String ssid, String userType) {
		StringBuilder xml = newXmlHeader();
		// Unlike most builders here, the fields sit directly under rss with no channel element.
		xml.append("<t>1</t>");
		xml.append("<userid>").append(escapeXml(number)).append("</userid>");
		xml.append("<schid>").append(escapeXml(ssid)).append("</schid>");
		xml.append("<usertype>").append(escapeXml(userType)).append("</usertype>");
		xml.append("<appid>13</appid></rss>");
		return xml.toString();
	}

	/**
	 * 密码更新
	 * @param ssid
	 * @param userid
	 * @param oldPwd
	 * @param newPwd
	 * @return
	 */
	public static String buildChangePasswordRequest(String ssid, String userid, String oldPwd, String newPwd) {
		StringBuilder xml = newXmlHeader();
		// The profile edit also sends t 16; the type element (2 here, 1 there) tells the two apart.
		xml.append("<channel><t>16</t>");
		xml.append("<sch>").append(escapeXml(ssid)).append("</sch>");
		// The closing pwd tag is finished by the leading > of the next append, so keep the two
		// pieces together.
		xml.append("<uid>").append(escapeXml(userid)).append("</uid><type>2</type><pwd>").append(escapeXml(oldPwd)).append("</pwd");
		xml.append("><newpwd>").append(escapeXml(newPwd)).append("</newpwd></channel></rss>");
		return xml.toString();
	}

	/**
	 * Each argument goes into the element named in its own append call. The pwd element is always
	 * sent empty.
	 */
	public static String buildEditUserRequest(String photo, String userType, String userId, String schoolId, String sex, String email) {
		StringBuilder xml = newXmlHeader();
		xml.append("<channel><t>16</t>");
		xml.append("<sch>").append(escapeXml(schoolId)).append("</sch>");
		xml.append("<uid>").append(escapeXml(userId)).append("</uid><type>1</type><sex>").append(escapeXml(sex)).append("</sex>");
		xml.append("<email>").append(escapeXml(email)).append("</email>");
		xml.append("<pwd></pwd><usertype>").append(escapeXml(userType)).append("</usertype>");
		xml.append("<userphoto>").append(escapeXml(photo)).append("</userphoto></channel></rss>");
		return xml.toString();
	}

	/**
	 * 用户信息更新
	 * @param oldserid
	 * @param email
	 * @param tel
	 * @param uname
	 * @param sex
	 * @param uphoto
	 * @param usertype
	 * @return
	 */
	public static String buildUserInfoRequest(String oldserid, String email, String tel, String uname, String sex, String uphoto,
			String usertype) {
		StringBuilder xml = newXmlHeader();
		xml.append("<channel>");
		xml.append("<userid>").append(escapeXml(oldserid)).append("</userid>");
		xml.append("<email>").append(escapeXml(email)).append("</email>");
		xml.append("<tel>").append(escapeXml(tel)).append("</tel>");
		xml.append("<name>").append(escapeXml(uname)).append("</name>");
		xml.append("<sex>").append(escapeXml(sex)).append("</sex>");
		xml.append("<photo>").append(escapeXml(uphoto)).append("</photo>");
		// pl is always sent as 0.
		xml.append("<pl>").append(0).append("</pl>");
		xml.append("<usertype>").append(escapeXml(usertype)).append("</usertype>");
		xml.append("</channel></rss>");
		return xml.toString();
	}

	/**
	 * 建议反馈
	 * @param ftype
	 * @param schid
	 * @param fcontext
	 * @param uimages
	 * @param uip
	 * @param fperson
	 * @param umodel
	 * @param farea
	 * @param utel
	 * @return
	 */
	public static String buildFeedbackRequest(String ftype, String schid, String fcontext, String uimages, String uip,
			String fperson, String umodel, String farea, String utel) {
		// Each %n$s picks its argument by position, so the argument list must stay in this order.
		// Values are escaped before formatting, and format does not read % signs inside arguments.
		// classid is always empty, and there is no channel element.
		return String.format("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<rss version=\"2.0\">"
				+ "<t>4</t>"
				+ "<ftype>%1$s</ftype>"
				+ "<classid></classid>"
				+ "<schid>%2$s</schid>"
				+ "<fcontent>%3$s</fcontent>"
				+ "<fimg>%4$s</fimg>"
				+ "<fIP>%5$s</fIP>"
				+ "<fperson>%6$s</fperson>"
				+ "<mobileName>%7$s</mobileName>"
				+ "<farea>%8$s</farea>"
				+ "<tel>%9$s</tel>"
				+"</rss>", escapeXml(ftype), escapeXml(schid), escapeXml(fcontext), escapeXml(uimages), escapeXml(uip),
				escapeXml(fperson), escapeXml(umodel), escapeXml(farea), escapeXml(utel));
	}
	
	/**
	 * This only opens the XML declaration and rss; every builder must close rss itself.
	 */
	private static StringBuilder newXmlHeader() {
		return new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><rss version=\"2.0\">");
	}

	/**
	 * A null value becomes the text "null" through String.valueOf. Each character is handled once,
	 * so an existing entity is escaped again: a<b&"c" becomes a&lt;b&amp;&quot;c&quot;, and &amp;
	 * becomes &amp;amp;.
	 */
	private static String escapeXml(String value) {
		String text = String.valueOf(value);
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&apos;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}

	/**
	 * code请求<br>
	 * type为ssEdu
	 * @param code
	 * @return
	 */
	public static String buildCodeRequest(String code) {
		StringBuilder xml = newXmlHeader();
		xml.append("<code>").append(escapeXml(code)).append("</code>");
		// type is always ssEdu, and there is no t or channel element.
		xml.append("<type>ssEdu</type></rss>");
		return xml.toString();
	}
	
	/**
	 * 获取用户信息
	 */
	public static String buildUserRequest(String uid, String schid) {
		StringBuilder xml = newXmlHeader();
		// This is t 1 inside channel with uid and schid, unlike buildVerifyRequest.
		xml.append("<channel><t>1</t>");
		xml.append("<uid>").append(escapeXml(uid)).append("</uid>");
		xml.append("<schid>").append(escapeXml(schid)).append("</schid></channel></rss>");
		return xml.toString();
	}
	
	/**
	 * 获取用户详细信息
	 */
	public static String buildUserTypeRequest(String uid, String schid, String userType) {
		StringBuilder xml = newXmlHeader();
		xml.append("<channel><t>29</t>");
		xml.append("<uid>").append(escapeXml(uid)).append("</uid>")
			.append("<usertype>").append(escapeXml(userType)).append("</usertype>");
		xml.append("<schid>").append(escapeXml(schid)).append("</schid></channel></rss>");
		return xml.toString();
	}
	
	/**
	 * 按年月获取记录
	 */
	public static String buildMonthlyRequest(String userid, String quetyp, String year,
			String month, String schid, String clas_id) {
		// The caller supplies the t value through quetyp, so one builder serves several request
		// types. clas_id is written into the edittime element.
		return newXmlHeader().append("<channel><t>").append(escapeXml(quetyp)).append("</t>")
				.append("<year>").append(escapeXml(year)).append("</year>")
				.append("<uid>").append(escapeXml(userid)).append("</uid>")
				.append("<month>").append(escapeXml(month)).append("</month>")
				.append("<schserid>").append(escapeXml(schid)).append("</schserid>")
				.append("<edittime>").append(escapeXml(clas_id)).append("</edittime></channel></rss>")
				.toString();
	}
	
	/**
	 * 获取学校信息
	 * @param id
	 * @return
	 */
	public static String buildSchoolInfoRequest(String id) {
		// t is appended as the int 4.
		StringBuilder xml = newXmlHeader().append("<channel><t>").append(4).append("</t>");
		xml.append("<sch>").append(escapeXml(id)).append("</sch></channel></rss>");
		return xml.toString();
	}
	
	/**
	 * 分页请求
	 */
	public static String buildPagedRequest(String schid, String uid, String page) {
		// top is filled from AppConstants.PAGE_SIZE, so changing that constant also changes
		// this request. ftype is always 1, and there is no channel element.
		StringBuilder xml = newXmlHeader().append("<t>6</t>")
				.append("<top>").append(String.valueOf(AppConstants.PAGE_SIZE)).append("</top>")
				.append("<pageindex>").append(escapeXml(page)).append("</pageindex>")
				.append("<schid>").append(escapeXml(schid)).append("</schid>")
				.append("<userid>").append(escapeXml(uid)).append("</userid>")
				.append("<ftype>1</ftype></rss>");
		return xml.toString();
	}
	
	/**
	 * 应用中心获取事项
	 * @param schid 学校
	 * @param wid 事项ID
	 * @param uid 用户唯一标识
	 * @return
	 */
	public static String buildWorkRequest(String schid, String wid, String uid) {
		// This also uses t 6, like buildPagedRequest, but wraps the fields in channel.
		StringBuilder xml = newXmlHeader().append("<channel>")
				.append("<t>6</t>")
				.append("<sch>").append(escapeXml(schid)).append("</sch>")
				.append("<WID>").append(escapeXml(wid)).append("</WID>")
				.append("<uid>").append(escapeXml(uid)).append("</uid>")
				.append("</channel></rss>");
		return xml.toString();
	}
	
	/**
	 * @param uid 用户唯一标识
	 * @param schid 学校
	 * @param usertype 用户类型
	 */
	public static String buildTypedUserRequest(String uid, String schid, String usertype) {
		// The usertype argument goes into the type element.
		StringBuilder xml = newXmlHeader().append("<channel>")
				.append("<t>28</t>")
				.append("<uid>").append(escapeXml(uid)).append("</uid>")
				.append("<type>").append(escapeXml(usertype)).append("</type>")
				.append("<sch>").append(escapeXml(schid)).append("</sch>")
				.append("</channel></rss>");
		return xml.toString();
	}
	
	/**
	 * @param schid 学校
	 * @param uid 用户唯一标识
	 * @param sqlstr 放入type节点的内容
	 */
	public static String buildSchoolTypeRequest(String schid, String uid, String sqlstr) {
		// There is no t or channel element. sqlstr is escaped like every other value before it
		// goes into type.
		StringBuilder xml = newXmlHeader()
				.append("<schid>").append(escapeXml(schid)).append("</schid>")
				.append("<uid>").append(escapeXml(uid)).append("</uid>")
				.append("<type>").append(escapeXml(sqlstr)).append("</type>")
				.append("</rss>");
		return xml.toString();
	}
}
