package org.wh.client.backend.resultlayout;

import org.wh.common.dto.WHDefaultParamDTO;
import org.wh.common.dto.WHResultLayoutDTO;

/**
 * Tells whether a result layout row or setting shown on a screen still equals the one loaded. A
 * missing row, a null value and blanks all count as empty, and values are compared trimmed.
 */
public class CompareDTO {

	/** True when pCurrent holds the width, title and orders of pBaseline. */
	public boolean compareDTO(WHResultLayoutDTO pBaseline, WHResultLayoutDTO pCurrent) {
		WHResultLayoutDTO lBaseline = pBaseline == null ? new WHResultLayoutDTO() : pBaseline;
		WHResultLayoutDTO lCurrent = pCurrent == null ? new WHResultLayoutDTO() : pCurrent;
		return same(lBaseline.getField_size(), lCurrent.getField_size())
				&& same(lBaseline.getTitle(), lCurrent.getTitle())
				&& same(lBaseline.getDefault_order(), lCurrent.getDefault_order())
				&& same(lBaseline.getHidden_view_order(), lCurrent.getHidden_view_order());
	}

	/** True when pCurrent holds the value of pBaseline. */
	public boolean compareDefaultDTO(WHDefaultParamDTO pBaseline, WHDefaultParamDTO pCurrent) {
		return same(pBaseline == null ? null : pBaseline.getParam_value(), pCurrent == null ? null : pCurrent
				.getParam_value());
	}

	private boolean same(String pFirst, String pSecond) {
		String lFirst = pFirst == null ? "" : pFirst.trim();
		String lSecond = pSecond == null ? "" : pSecond.trim();
		return lFirst.equals(lSecond);
	}
}
