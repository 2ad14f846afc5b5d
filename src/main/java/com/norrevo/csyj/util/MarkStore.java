/*
 * Keeps marks, one MarkEntity per MarkType, in memory and stores them as a JSON array string under
 * the given key in the app preferences. The constructor loads the stored list, setMark2 and
 * getMark2 turn each type's value into a flat string and back, and nothing is stored until save is
 * called. PARAM maps are encoded as key@value pairs joined by |, YEAR as comma-joined ints, and
 * MORE as comma groups joined by @.
 */
package com.norrevo.csyj.util;

import android.content.SharedPreferences;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.entity.MarkEntity;
import com.norrevo.csyj.entity.MarkType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

public class MarkStore {
	String key;
	SharedPreferences prefs;
	/**
	 * One editor is created up front, and both clear and save reuse it.
	 */
	SharedPreferences.Editor editor;
	Set<MarkEntity> entities;
	public MarkStore(String key){
		this.key=key;
		prefs=AppContext.getInstance().getPreferences();
		editor=prefs.edit();
		entities=new HashSet<MarkEntity>(loadEntities());
	}
	/**
	 * obj must match the type: a Map<String, Object> for PARAM, a String for CITY and BRAND, int[]
	 * for YEAR and int[][] for MORE, or the cast throws ClassCastException; any other type is
	 * ignored.
	 */
	public void setMark2(MarkType type,Object obj){
		switch (type) {
		case PARAM:
			if(findEntity(type)==null){
				MarkEntity entity=new MarkEntity();
				entity.setType(type);
				entity.setMark(serializeMap((Map<String, Object>)obj));
				entities.add(entity);
			}
			else{
				// PARAM merges rather than replaces: the stored pairs are decoded, overlaid with
				// obj's entries and encoded again, so after a round trip every value is a String.
				Map<String, Object> map=parseMap(findEntity(type).getMark());
				map.putAll((Map<String, Object>)obj);
				findEntity(type).setMark(serializeMap(map));
			}
			break;
		case CITY:
			if(findEntity(type)==null){
				MarkEntity entity=new MarkEntity();
				entity.setType(type);
				entity.setMark((String)obj);
				entities.add(entity);
			}
			else{
				findEntity(type).setMark((String)obj);
			}
			break;
		case BRAND:
			if(findEntity(type)==null){
				MarkEntity entity=new MarkEntity();
				entity.setType(type);
				entity.setMark((String)obj);
				entities.add(entity);
			}
			else{
				findEntity(type).setMark((String)obj);
			}
			break;
		case YEAR:
			if(findEntity(type)==null){
				MarkEntity entity=new MarkEntity();
				entity.setType(type);
				entity.setMark(serializeInts((int[])obj));
				entities.add(entity);
			}
			else{
				findEntity(type).setMark(serializeInts((int[])obj));
			}
			break;
		case MORE:
			if(findEntity(type)==null){
				MarkEntity entity=new MarkEntity();
				entity.setType(type);
				entity.setMark(serializeIntGroups((int[][])obj));
				entities.add(entity);
			}
			else{
				findEntity(type).setMark(serializeIntGroups((int[][])obj));
			}
			break;
		default:
			break;
		}
	}

	public String serializeMap(Map<String,Object> map){
		StringBuffer buffer=new StringBuffer();
		for(Map.Entry<String, Object> entry:map.entrySet()){
			//编码
			buffer.append("|"+entry.getKey()+"@"+entry.getValue().toString());
		}
		return buffer.delete(0, 1).toString();
	}

	public String serializeInts(int[] ints){
		StringBuffer buffer=new StringBuffer();
		for(int i:ints){
			buffer.append(","+i);
		}
		// E.g. {1,2,3} builds ,1,2,3 and becomes 1,2,3; an empty array leaves an empty buffer, so
		// the result is "".
		buffer.delete(0, 1);
		return buffer.toString();
	}

	public String serializeIntGroups(int[][] intGroups){
		StringBuffer buffer=new StringBuffer();
		for(int[] i:intGroups){
			buffer.append("@"+serializeInts(i));
		}
		buffer.delete(0, 1);
		return buffer.toString();
	}

	public MarkEntity findEntity(MarkType type){
		// Returns the first entity of that type in set iteration order; setMark2 updates that
		// entity instead of adding another, so setMark2 itself never duplicates a type.
		MarkEntity[] array=entities.toArray(new MarkEntity[entities.size()]);
		for(int i=0;i<array.length;i++){
			if(array[i].getType()==type){
				return array[i];
			}
		}
		return null;
	}

	public List<MarkEntity> loadEntities(){
		return parseEntities(prefs.getString(key, ""));
	}

	public Map<String,Object> parseMap(String src){
		if(src==null){
			return null;
		}
		else{
			Map<String, Object> map=new HashMap<String, Object>();
			String[] strs=src.split("\\|");
			for(String str:strs){
				String[] item=str.split("@");
				// A pair is kept only if it splits into exactly two parts, so keys or values
				// containing @ are dropped, and those containing | were already split apart.
				if(item!=null&&item.length==2){
					map.put(item[0], item[1]);
				}
			}
			return map;
		}
	}

	/**
	 * Integer.valueOf throws NumberFormatException on any non-numeric part; an empty src gives an
	 * empty array.
	 */
	public int[] parseInts(String src){
		if(src==null){
			return null;
		}
		else if(src.length()==0){
			return new int[0];
		}
		else{
			String[] array=src.split(",");
			int[] ints=new int[array.length];
			for(int i=0;i<array.length;i++){
				ints[i]=Integer.valueOf(array[i]);
			}
			return ints;
		}
	}

	public int[][] parseIntGroups(String src){
		if(src==null){
			return null;
		}
		else{
			// The -1 limit keeps trailing empty groups, so "1,2@" yields {1,2} followed by an
			// empty array rather than a single group.
			String[] array=src.split("@",-1);
			// Reads up to three groups; extra groups are ignored.
			int[][] groups=new int[Math.min(array.length,3)][];
			for(int i=0;i<groups.length;i++){
				groups[i]=this.parseInts(array[i]);
			}
			return groups;
		}
	}

	public Object getMark2(MarkType type){
		if(findEntity(type)==null){
			return null;
		}
		else
		{
			switch (type) {
			case PARAM:
				return parseMap(findEntity(type).getMark());
			case CITY:
				return findEntity(type).getMark();
			case BRAND:
				return findEntity(type).getMark();
			case YEAR:
				return parseInts(findEntity(type).getMark());
			case MORE:
				return parseIntGroups(findEntity(type).getMark());
			default:
				return null;
			}
		}
	}

	public List<MarkEntity> parseEntities(String src){
		Gson gson=new Gson();
		TypeToken<List<MarkEntity>> typeToken=new TypeToken<List<MarkEntity>>(){};
		List<MarkEntity> list=gson.fromJson(src, typeToken.getType());
		// Gson returns null for an empty string, which is the default when nothing is stored, so a
		// new store starts with an empty list.
		return list==null?new ArrayList<MarkEntity>():list;
	}
	public String serializeEntities(List<MarkEntity> entities){
		JSONArray jsonArray=new JSONArray();
		for(MarkEntity entity:entities){
			jsonArray.put(entity.toJson());
		}
		return jsonArray.toString();
	}

	public void clear(){
		// Only the stored string is removed; the in-memory set keeps its entities, and a later
		// save writes them back.
		editor.remove(key);
		editor.commit();
	}
	public void save(){
		List<MarkEntity> list=new ArrayList<MarkEntity>(entities);
		String jsonStr=serializeEntities(list);
		editor.putString(key, jsonStr);
		editor.commit();
	}
}
