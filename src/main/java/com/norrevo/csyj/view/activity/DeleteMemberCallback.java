/*
 * After a member is deleted, removes that contact from the member adapter and from the static
 * CheckCricle.contacts list, refreshes the list and lowers the group's count in ContactFragment.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.widget.Toast;

import com.norrevo.csyj.entity.ContactInfo;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.norrevo.csyj.view.cardetail.ContactFragment;

class DeleteMemberCallback extends BaseJsonListener
{
	final CheckCricle circle;
	final ContactInfo contact;

	DeleteMemberCallback(CheckCricle circle, Context context, ContactInfo contact)
	{
		super(context);
		this.circle = circle;
		this.contact = contact;
	}

	public void onDataString(String string) 
	{
		Toast.makeText(circle, "删除成员成功!", Toast.LENGTH_SHORT).show();
		// The same ContactInfo object is removed from both lists, so each removal depends on it
		// matching by equality.
		circle.memberAdapter.items.remove(contact);
		circle.memberAdapter.refresh();
		CheckCricle.contacts.remove(contact);
		ContactFragment.instance.decrementGroupVolume(circle.groupId);
	}

}
