/*
 * Serializable value object for one list entry, holding an index id, a category number, a
 * wcategory mode, download and image URLs, a name and a category id. Values are set through the
 * full constructor or the setters.
 */
package kaixin1.yinyue2.fragment;

import java.io.Serializable;

public class VSMlist implements Serializable {


	private int mindexid;
	private int mfenlei;
	private int mwcategory;

	private String mdownurl;
	private String mimages;

	private String mname;
	private int mcateid;


	public VSMlist() {
	}

	/**
	 * Arguments follow the field order; VSMyFragment passes zeros and nulls and fills in only the
	 * name.
	 */
	public VSMlist(int mindexid, int mfenlei, int mwcategory, String mdownurl, String mimages,
			String mname, int mcateid) {
		super();
		this.mindexid = mindexid;
		this.mfenlei = mfenlei;
		this.mwcategory = mwcategory;
		this.mdownurl = mdownurl;
		this.mimages = mimages;
		this.mname = mname;
		this.mcateid = mcateid;
	}

	/**
	 * Reads mfenlei; the 4 suffix does not mark a separate field.
	 */
	public int getFenlei4() {
		return mfenlei;
	}

	public void setFenlei4(int mfenlei) {
		this.mfenlei = mfenlei;
	}

	public int getWcategory() {
		return mwcategory;
	}

	public void setWcategory(int mwcategory) {
		this.mwcategory = mwcategory;
	}

	public String getDownurl() {
		return mdownurl;
	}

	public void setDownurl(String mdownurl) {
		this.mdownurl = mdownurl;
	}

	public String getImages() {
		return mimages;
	}

	public void setImages(String mimages) {
		this.mimages = mimages;
	}

	public int getCateid() {
		return mcateid;
	}

	public void setCateid(int mcateid) {
		this.mcateid = mcateid;
	}

	public String getName() {
		return mname;
	}

	public void setName(String mname) {
		this.mname = mname;
	}

	public int getIndexid() {
		return mindexid;
	}

	public void setIndexid(int mindexid) {
		this.mindexid = mindexid;
	}
}
