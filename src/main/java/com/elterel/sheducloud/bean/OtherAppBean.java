/*
 * Describes one external app by an int icon, a name, a URL and a package name, held in public
 * fields set by the constructor.
 */
package com.elterel.sheducloud.bean;

public class OtherAppBean {
	public String appName;
	public String appUrl;
	public int appIcon;
	public String packageName;

	public OtherAppBean(int appIcon, String appName, String appUrl, String packageName) {
		super();
		this.appIcon = appIcon;
		this.appName = appName;
		this.appUrl = appUrl;
		this.packageName = packageName;
	}

}
