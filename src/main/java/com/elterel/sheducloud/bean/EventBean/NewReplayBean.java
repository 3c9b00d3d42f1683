/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.elterel.sheducloud.bean.EventBean;

public class NewReplayBean {
}
