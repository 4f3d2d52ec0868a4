/*
 * Loads a two-level area list from an asset text file once, into a map from each parent name to
 * its child names and an ordered list of parent names. One lazily created instance does this
 * loading in its constructor; getProvince and getChirends then only read the filled collections.
 * subName separately trims a city suffix.
 */
package com.library.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AreaUtil {
	private final String FILE_AREA="area.txt";
	/**
	 * Keyed by the second field of each line; children keep file order and duplicates are kept.
	 */
	private Map<String,List<String>>listCity=new HashMap<String,List<String>>();
	private List<String> provinces=new ArrayList<String>();
	private Context context;
	
	private static AreaUtil instance;
	private AreaUtil(Context context){
		this.context=context;
		readCity();
	}
	/**
	 * The context given on the first call is kept; contexts passed on later calls are ignored.
	 */
	public static AreaUtil getInstance(Context context){
		if(instance==null){
			instance=new AreaUtil(context);
		}
		return instance;
	}
	
	public List<String> getProvince(){
		return provinces;
	}
	
	/**
	 * Returns null when no line named this parent.
	 */
	public List<String> getChirends(String parant){
		return listCity.get(parant);
	}
	// 读取assets中的地区文件，每行格式为"名称;上级名称"
	private void readCity() {
		InputStream in = null;
		BufferedReader bufReader = null;
		try {
			AssetManager assets = context.getAssets();
			in = assets.open(FILE_AREA);
			bufReader = new BufferedReader(new InputStreamReader(in, "UTF-8"));// Reader
			String text;
			while ((text = bufReader.readLine()) != null) {
				// For example, the line "A;B" adds A to B's list and, if B is new, appends B to
				// provinces.
				String[] value = text.split(";");
				ModelDto mDto=new ModelDto();
				mDto.setName(value[0]);
				mDto.setParentId(value[1]);
				List<String> list = listCity.get(mDto.getParentId());
				if (list == null) {
					list = new ArrayList<String>();
					list.add(mDto.getName());
				    listCity.put(mDto.getParentId(), list);
				}else{
					list.add(mDto.getName());
				}
				// provinces keeps the parent names in first-seen file order with no duplicates;
				// List.contains makes this quadratic in the number of lines.
				if(!provinces.contains(mDto.getParentId())){
					provinces.add(mDto.getParentId());
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			closeBuffer(bufReader);
			closeInputStream(in);
		}
	}
	public class ModelDto{
		private String name;
		private String parentId;
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getParentId() {
			return parentId;
		}
		public void setParentId(String parentId) {
			this.parentId = parentId;
		}
		@Override
		public String toString(){
			return getName();
		}
	}
	/**
	 * Removes at most one suffix, checked in this order; a name ending in 自治州 loses its last three
	 * characters, and input that StringUtil.isEmpty accepts yields an empty string.
	 */
	public String subName(String cityFullName) {
		String cityName = "";
		if (StringUtil.isEmpty(cityFullName)) {
			return cityName;
		} else if (cityFullName.endsWith("市")) {
			cityName = cityFullName.substring(0, cityFullName.length() - 1);
		} else if (cityFullName.endsWith("地区")) {
			cityName = cityFullName.substring(0, cityFullName.length() - 2);
		} else if (cityFullName.endsWith("自治州")) {
			cityName = cityFullName.substring(0, cityFullName.length() - 3);
		} else {
			cityName = cityFullName;
		}
		
		return cityName;
	}
	
	public void closeBuffer(Reader r){
		if(r!=null){
			try {
				r.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	public void closeInputStream(InputStream r){
		if(r!=null){
			try {
				r.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
