/*
 * Holds one update notice built by UpdateCheckTask; status, versionCode and force can be read
 * back, while title, description and url are set but have no getter here.
 */
package com.garnozo.trapmusic.trapmix.trapnation.ads;

public class UpdateInfo {

	private String description, title, url;
	private boolean force;
	private int versionCode, status;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setForce(boolean force) {
		this.force = force;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isForce() {
		return force;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
