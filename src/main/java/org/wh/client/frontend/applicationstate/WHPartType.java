/*
 * Carries one part type's number, description, quantity, unit-of-measure code and FRB and LRCB
 * codes. WHLaborData reads only getPartTypeNo, skipping null and repeated numbers, to build the
 * part type array for the labor request.
 */
package org.wh.client.frontend.applicationstate;

import org.wh.common.dto.WHBaseDTO;
import org.wh.common.util.WHUtility;

public class WHPartType extends WHBaseDTO {

  private String partTypeNo;

  private String partTypeDesc;

  /**
   * "-1" is the stored value when no quantity has been given, both at construction and when
   * setQuantity receives null.
   */
  private String quantity = "-1";

  private String uomCode;

  /**
   * FRB and LRCB codes associated with the part type.
   */
  private String frbCode;

  private String lrcbCode;

  public WHPartType() {

  }

  public String getFrbCode() {
    return frbCode;
  }

  public void setFrbCode(String frbCode) {
    this.frbCode = frbCode;
  }

  public String getLrcbCode() {
    return lrcbCode;
  }

  public void setLrcbCode(String lrcbCode) {
    this.lrcbCode = lrcbCode;
  }

  public String getUomCode() {
    return uomCode;
  }

  public void setUomCode(String uomCode) {
    this.uomCode = uomCode;
  }

  public String getPartTypeDesc() {
    return partTypeDesc;
  }

  public void setPartTypeDesc(String partTypeDesc) {
    this.partTypeDesc = partTypeDesc;
  }

  public String getPartTypeNo() {
    return partTypeNo;
  }

  public void setPartTypeNo(String partTypeNo) {
    this.partTypeNo = partTypeNo;
  }

  /**
   * Getter method for Quantity
   * @return String
   */
  public String getQuantity() {
    return quantity;
  }

  /**
   * Setter method for Quantity; a null quantity is stored as "-1"
   * @param quantity String
   */
  public void setQuantity(String quantity) {
    // The null check goes through WHUtility.isNull, so any value it treats as null is replaced by
    // "-1" rather than stored.
    if (WHUtility.isNull(quantity)) {
      this.quantity = "-1";
    } else {
      this.quantity = quantity;
    }
  }
}
