/*
 * Feeds the two-level website account list: groups are websites and children are account rows. It
 * reads from a groups list that setGroups must supply before the list asks for counts. Each row's
 * button is wired to ConfigClickListener, and callbacks mutate the same groups list before calling
 * notifyDataSetChanged.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ex.widget.b_2;
import com.ex.widget.stuff.BootstrapButton;
import com.example.zhihuangtongerqi.R;

import java.util.List;

class WebSiteConfigAdapter extends b_2{
	private LayoutInflater inflater;
	List<WebSiteGroup> groups;
	final PublishWebSiteConfig config;

	public WebSiteConfigAdapter(PublishWebSiteConfig config,Context context) {
		this.config = config;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int a(int groupPosition) {
		return groups.get(groupPosition).children.size();
	}

	@Override
	public View a(int groupPosition, int childPosition,
			boolean paramBoolean, View convertView, ViewGroup paramViewGroup) {
		
		final SiteChild child = getChildItem(groupPosition, childPosition);
		ChildViewHolder holder;
		// A new row view is inflated only when none is recycled. Its holder travels in the view
		// tag.
		if(convertView == null) {
			holder = new ChildViewHolder();
			convertView = inflater.inflate(R.layout.item_website_config, paramViewGroup, false);
			holder.numberView = (TextView) convertView.findViewById(R.id.number);
			holder.passwordView = (TextView) convertView.findViewById(R.id.passsword);
			holder.configButton = (BootstrapButton) convertView.findViewById(R.id.config_btn);
			convertView.setTag(holder);
		}else {
			holder = (ChildViewHolder) convertView.getTag();
		}
		
		
		// Both branches set every property because a recycled view may still show the other state.
		// A bound row locks its fields and shows the unbind button; an unbound row unlocks them
		// and shows the configure button.
		if(child.bound) {
			holder.numberView.setEnabled(false);
			holder.passwordView.setEnabled(false);
			holder.configButton.setText("  解 绑  ");
			holder.configButton.setBootstrapType("danger");
		}else {
			holder.numberView.setEnabled(true);
			holder.passwordView.setEnabled(true);
			holder.configButton.setText("  配 置  ");
			holder.configButton.setBootstrapType("success");
		}
		// A new listener is attached on every bind. A recycled holder therefore always carries the
		// positions of the row it now shows.
		holder.configButton.setOnClickListener(new ConfigClickListener(this, groupPosition, childPosition,holder));
		
		holder.numberView.setText(child.username);
		holder.passwordView.setText(child.password);
		
		return convertView;
	}

	public SiteChild getChildItem(int groupPosition, int childPosition) {
		return groups.get(groupPosition).children.get(childPosition);
	}

	public void setGroups(List<WebSiteGroup> groups) {
		this.groups = groups;
	}

	public WebSiteGroup getGroupItem(int groupPosition) {
		
		return groups.get(groupPosition);
	}
	

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getChildItem(groupPosition, childPosition);
	}
	
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are positions, so they shift when a row is removed.
		return childPosition;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return getGroupItem(groupPosition);
	}
	

	@Override
	public int getGroupCount() {
		return groups.size();
	}


	@Override
	public long getGroupId(int paramInt) {
		// The group id is the site's index, which WebSiteListCallback compares with each entry's
		// site field.
		return getGroupItem(paramInt).site.getIndex();
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup paramViewGroup) {
		WebSiteGroup group = getGroupItem(groupPosition);
		GroupViewHolder holder;
		if (convertView == null) {
			holder = new GroupViewHolder();
			convertView = inflater.inflate(R.layout.group_item,
					paramViewGroup, false);
			holder.nameView = (TextView) convertView.findViewById(R.id.website_name);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.image);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		holder.nameView.setText(group.site.getName());
		// The arrow image follows the group's expanded state on every bind.
		if(isExpanded) {
			holder.arrowView.setImageResource(R.drawable.icon_expande_childview);
		}else {
			holder.arrowView.setImageResource(R.drawable.icon_close_childview);
		}
		
		return convertView;
	}


	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int paramInt1, int paramInt2) {
		return true;
	}

}
