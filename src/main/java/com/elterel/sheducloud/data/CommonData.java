/*
 * Process-wide lists shared through static fields. Each reader sees the same mutable ArrayList,
 * with no synchronization.
 */
package com.elterel.sheducloud.data;

import com.elterel.sheducloud.bean.ContactsGroupBean;
import com.elterel.sheducloud.bean.PlugBean;

import java.util.ArrayList;
import java.util.List;

public class CommonData {
    public static List<PlugBean> plugs = new ArrayList<>();
    public static List<ContactsGroupBean> contactsGroups = new ArrayList<>();
}
