/*
 * Serializable pair of a company name and an int industry code; no mapping from codes to names is
 * defined here.
 */
package cn.torvavel.news.user.api.bean;

import java.io.Serializable;

/**
 * 用户公司行业
 *
 */
public class UserCompanyBean implements Serializable {

  private String company;
  private int industry;

  public String getCompany() {
    return company;
  }

  public int getIndustry() {
    return industry;
  }

  public void setCompany(String company) {
    this.company = company;
  }

  public void setIndustry(int industry) {
    this.industry = industry;
  }
}
