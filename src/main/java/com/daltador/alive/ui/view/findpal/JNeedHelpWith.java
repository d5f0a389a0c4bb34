/*
 * Stores a help-category choice as four string entries of a JSON object. Package-private setters
 * write the entries and the interface getters read them back. getCodes joins the two codes into
 * one entry rather than listing them separately.
 */
package com.daltador.alive.ui.view.findpal;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONArray;
import org.json.JSONObject;

public class JNeedHelpWith extends JsonEntry implements INeedHelpWith {

  private final static String ROOT_NAME = "root_name";
  private final static String ROOT_CODE = "root_code";
  private final static String SUB_NAME = "sub_name";
  private final static String SUB_CODE = "sub_code";

  /**
   * Package-private and starts from an empty JSON object, so nothing is stored until the setters
   * run.
   */
  JNeedHelpWith() {
    super(new JSONObject());
  }

  public JNeedHelpWith(String json) {
    super(json);
  }

  public JNeedHelpWith(JSONObject json) {
    super(json);
  }

  void setRootCategoryName(String value){
    put(ROOT_NAME,value);
  }

  void setRootCategoryCode(String value){
    put(ROOT_CODE,value);
  }

  void setSubCategoryName(String value){
    put(SUB_NAME,value);
  }

  void setSubCategoryCode(String categoryCode) {
    put(SUB_CODE,categoryCode);
  }

  @Override
  public String getRootCategoryName(){
    return optString(ROOT_NAME);
  }

  @Override
  public String getRootCategoryCode(){
    return optString(ROOT_CODE);
  }

  @Override
  public String getSubCategoryName(){
    return optString(SUB_NAME);
  }

  @Override
  public String getSubCategoryCode(){
    return optString(SUB_CODE);
  }

  @Override
  public JSONArray getCodes(){
    JSONArray result = new JSONArray();
    // Builds one element with root and sub joined by a comma: root "A1" and sub "B2" give
    // ["A1,B2"].
    result.put(getRootCategoryCode() + "," + getSubCategoryCode());
    return result;
  }
  
}
