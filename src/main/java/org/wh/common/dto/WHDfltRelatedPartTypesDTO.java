package org.wh.common.dto;

/**
 * A part type related by default to the parts of a result. The results take it as a marker only:
 * its row needs no conversion, so it carries nothing beyond the base data.
 */
public class WHDfltRelatedPartTypesDTO extends WHBaseDTO {

	private static final long serialVersionUID = 1L;
}
