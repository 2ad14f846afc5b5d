package com.norrevo.csyj.entity.friend;

import java.io.Serializable;

/**
 * The friend who introduced a common friend (CommonFriend.introducer); written along with it, so
 * Serializable.
 */
public class Intorducer implements Serializable {
	private static final long serialVersionUID = 1L;
}
