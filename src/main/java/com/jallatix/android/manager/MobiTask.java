/*
 * Plain holder pairing an integer task type with a map of named parameters, both set through the
 * constructor or the setters; iover is a public flag that starts false.
 */
package com.jallatix.android.manager;

import java.util.HashMap;

public class MobiTask {
	private int taskType ;
	private HashMap<String,Object> taskParam ;
	public boolean iover =false;
	public MobiTask(){
		
	}
	public MobiTask(int taskType,HashMap<String,Object> taskParam){
		this.taskType = taskType;
		this.taskParam = taskParam;
	}
	public HashMap<String, Object> getTaskParam() {
		return taskParam;
	}
	public int getTaskType() {
		return taskType;
	}
	public void setTaskParam(HashMap<String, Object> taskParam) {
		this.taskParam = taskParam;
	}
	public void setTaskType(int taskType) {
		this.taskType = taskType;
	}
}
