/*
 * Serializable log configuration with a log id, a task id, a level and a model value. The log id
 * and task id have only getters, and the model value is read and written through getType and
 * setType.
 */
package com.miredor.model;

import java.io.Serializable;

public class ZBLogConfig implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer log_id;
	private String task_id;
	private Integer model;
	private Integer level;

	public Integer getLog_id() {
		return log_id;
	}

	public String getTask_id() {
		return task_id;
	}

	/**
	 * Returns the model field under the name type, which toString also uses as its label.
	 */
	public Integer getType() {
		return model;
	}

	public void setType(Integer model) {
		this.model = model;
	}

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ZBLogConfig [log_id=");
		builder.append(log_id);
		builder.append(", task_id=");
		builder.append(task_id);
		builder.append(", type=");
		builder.append(model);
		builder.append(", , level=");
		builder.append(level);
		builder.append("]");
		return builder.toString();
	}

}
