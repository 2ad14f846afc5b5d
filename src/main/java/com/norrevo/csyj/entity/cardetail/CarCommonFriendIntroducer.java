package com.norrevo.csyj.entity.cardetail;

import java.io.Serializable;

/**
 * 共同好友的介绍人（CarCommonFriend.introducer 列表的元素）
 */
public class CarCommonFriendIntroducer implements Serializable {
}
