package org.wh.client.frontend.posrequest;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.action.WHActionGUI;
import org.wh.client.frontend.applicationstate.WHPOSCustomerInfo;
import org.wh.client.frontend.applicationstate.WHPOSLookup;
import org.wh.client.frontend.applicationstate.WHPartType;
import org.wh.client.frontend.applicationstate.WHQuestion;
import org.wh.client.frontend.interchange.WHInterchangeGUI;
import org.wh.client.frontend.menu.WHMenuGUI;
import org.wh.client.frontend.vehicledefinition.WHVehicleDefinitionGUI;
import org.wh.client.guiframework.WHChildPane;
import org.wh.common.dto.WHPartTypeDTO;
import org.wh.common.util.WHUtility;

/**
 * Carries out the POS's requests into the catalog, called by name through
 * WHPOSRequestCommunicator: show the parts of the part types the POS sends (in a new session),
 * show the interchange of a part number, and read or answer the session's questions
 * (conditions). Every answer is a Hashtable with STATUS ("0" done, "-1" not) and MESSAGE.
 */
public class WHPOSPartRequestBusiness {

	/**
	 * Request keys: PART_TYPES (Vector of WHPartTypeDTO, as WHPosPartRequestHandler converts
	 * them), optional TITLE, POS_ID and CUSTOMER_NAME. A new session gets one POS lookup of the
	 * part types; it shows the vehicle definition, since the new session has no vehicle.
	 */
	public Hashtable handlePOSPartRequest(final Hashtable pRequest) throws Exception {
		Vector lPartTypeDTOs = (Vector) pRequest.get("PART_TYPES");
		if (WHUtility.isNull(lPartTypeDTOs) || lPartTypeDTOs.size() == 0) {
			return getResult("-1", "No part types in the request");
		}
		final Vector lPartTypes = new Vector();
		for (int i = 0; i < lPartTypeDTOs.size(); i++) {
			WHPartTypeDTO lWHPartTypeDTO = (WHPartTypeDTO) lPartTypeDTOs.get(i);
			WHPartType lWHPartType = new WHPartType();
			lWHPartType.setPartTypeNo(lWHPartTypeDTO.getPartTypeNumber());
			lWHPartType.setQuantity(WHUtility.isNull(lWHPartTypeDTO.getQuantity()) ? "1" : lWHPartTypeDTO.getQuantity());
			lPartTypes.add(lWHPartType);
		}
		// The catalog's codes of each part type ("uom~lrcb~frb"): the FRB code tells a part sold from
		// information when the line goes to the POS.
		String[] lPartTypeNos = new String[lPartTypes.size()];
		for (int i = 0; i < lPartTypeNos.length; i++) {
			lPartTypeNos[i] = ((WHPartType) lPartTypes.get(i)).getPartTypeNo();
		}
		String[] lCodes = WHFrontEndSession.getAllProducts(lPartTypeNos);
		for (int i = 0; i < lCodes.length && i < lPartTypes.size(); i++) {
			String[] lCode = WHUtility.getEmptyIfNull(lCodes[i]).split("~");
			if (lCode.length == 3) {
				((WHPartType) lPartTypes.get(i)).setUomCode(lCode[0]);
				((WHPartType) lPartTypes.get(i)).setLrcbCode(lCode[1]);
				((WHPartType) lPartTypes.get(i)).setFrbCode(lCode[2]);
			}
		}
		return runRequest(new WHPOSRequestTask() {
			public Hashtable perform() throws Exception {
				leaveInterchange();
				if (!WHFrontEndSession.newSessionForPOS()) {
					return getResult("-1", "The screen on show could not be left");
				}
				setPosCustomerInfo(pRequest);
				WHPOSLookup lWHPOSLookup = new WHPOSLookup();
				String lTitle = WHUtility.isNotNull(pRequest.get("TITLE")) ? (String) pRequest.get("TITLE") : "POS Request";
				lWHPOSLookup.setTitle(lTitle);
				lWHPOSLookup.setDisplayName(lTitle);
				lWHPOSLookup.setPartTypes(lPartTypes);
				// parts at once: the queue defines no POS lookup, and an undefined one stays current
				lWHPOSLookup.setSearchType("parts");
				WHFrontEndSession.getLookupQueue().addLookup(lWHPOSLookup);
				WHFrontEndSession.getLookupQueue().setSearchTypeToLookups("parts");
				WHFrontEndSession.getLookupQueue().setResultType("parts_data");
				if (loadScreen(new WHVehicleDefinitionGUI())) {
					return getResult("0", "Part request shown for " + lPartTypes.size() + " part type(s)");
				}
				return getResult("-1", "The part request could not be shown");
			}
		});
	}

	/**
	 * Request keys: PART_NUMBER (the source part number), optional PART_TYPE_ID, POS_ID and
	 * CUSTOMER_NAME. Switches to the interchange and searches the part number; a single part type
	 * found is chosen at once.
	 */
	public Hashtable handlePOSInterchangeRequest(final Hashtable pRequest) throws Exception {
		final String lPartNumber = (String) pRequest.get("PART_NUMBER");
		if (WHUtility.isNull(lPartNumber)) {
			return getResult("-1", "No PART_NUMBER in the request");
		}
		return runRequest(new WHPOSRequestTask() {
			public Hashtable perform() throws Exception {
				setPosCustomerInfo(pRequest);
				((WHActionGUI) WHGlobal.getParentPane().getWhActionPane()).transformCatalogInterchange("INTERCHANGE");
				if (!(WHGlobal.getParentPane().getWhContentPane() instanceof WHInterchangeGUI)) {
					return getResult("-1", "The screen on show could not be left");
				}
				WHInterchangeGUI lWHInterchangeGUI = (WHInterchangeGUI) WHGlobal.getParentPane().getWhContentPane();
				String lPartTypeId = (String) pRequest.get("PART_TYPE_ID");
				lWHInterchangeGUI.gSrcPartNoField.setText(lPartNumber);
				lWHInterchangeGUI.getPartTypeValues(lPartNumber, WHUtility.isNull(lPartTypeId) ? null : lPartTypeId);
				lWHInterchangeGUI.setPartTypeListProperties(lPartNumber, lPartTypeId);
				int lFound = lWHInterchangeGUI.gPartTypeContentVector.size();
				if (lFound == 1) {
					lWHInterchangeGUI.getGPartTypeContentList().getGTable().changeSelection(0, 0, false, false);
					lWHInterchangeGUI.validatePartsField("1");
				}
				return getResult(lFound > 0 ? "0" : "-1", lFound + " part type(s) found for " + lPartNumber);
			}
		});
	}

	/**
	 * RESULT: the session's questions and the condition chosen for each, as XML.
	 */
	public Hashtable getConditions(Hashtable pRequest) throws Exception {
		StringBuffer lXml = new StringBuffer("<?xml version=\"1.0\" ?><Wrenchead Rev=\"1.0\"><conditions>");
		HashMap lQuestions = getSessionQuestions();
		Iterator lIterator = lQuestions.values().iterator();
		while (lIterator.hasNext()) {
			Object lValue = lIterator.next();
			if (lValue instanceof WHQuestion) {
				WHQuestion lWHQuestion = (WHQuestion) lValue;
				lXml.append("<condition id=\"").append(WHFrontEndSession.replaceWithEscape(WHUtility.getEmptyIfNull(lWHQuestion.getQuestionId())))
						.append("\" selected=\"").append(WHFrontEndSession.replaceWithEscape(WHUtility.getEmptyIfNull(lWHQuestion.getSelectedConditionId())))
						.append("\"/>");
			}
		}
		lXml.append("</conditions></Wrenchead>");
		Hashtable lResult = getResult("0", "");
		lResult.put("RESULT", lXml.toString());
		return lResult;
	}

	/**
	 * QUESTION: a Vector of "questionId~conditionId" answers from the POS; each answers the
	 * session's question of that id. MESSAGE tells how many were answered.
	 */
	public Hashtable GetQuestions(Hashtable pRequest) throws Exception {
		Vector lAnswers = (Vector) pRequest.get("QUESTION");
		if (WHUtility.isNull(lAnswers)) {
			return getResult("-1", "No QUESTION in the request");
		}
		HashMap lQuestions = getSessionQuestions();
		int lAnswered = 0;
		for (int i = 0; i < lAnswers.size(); i++) {
			String lAnswer = String.valueOf(lAnswers.get(i));
			int lSeparator = lAnswer.indexOf('~');
			if (lSeparator <= 0) {
				continue;
			}
			Object lValue = lQuestions.get(lAnswer.substring(0, lSeparator).trim());
			if (lValue instanceof WHQuestion) {
				((WHQuestion) lValue).setSelectedConditionId(lAnswer.substring(lSeparator + 1).trim());
				lAnswered++;
			}
		}
		return getResult(lAnswered > 0 ? "0" : "-1", lAnswered + " of " + lAnswers.size() + " question(s) answered");
	}

	/** The session's questions by id, or an empty map. */
	private HashMap getSessionQuestions() {
		if (WHUtility.isNotNull(WHFrontEndSession.getLookupQueue())
				&& WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getGAllLookupQuestions())) {
			return WHFrontEndSession.getLookupQueue().getGAllLookupQuestions();
		}
		return new HashMap();
	}

	/**
	 * Keeps the POS's customer (POS_ID, CUSTOMER_NAME, CUSTOMER_ADDRESS1/2, CUSTOMER_CITY,
	 * CUSTOMER_STATE, CUSTOMER_ZIP) for the sell lines and reports.
	 */
	private void setPosCustomerInfo(Hashtable pRequest) {
		if (WHUtility.isNotNull(pRequest.get("POS_ID")) || WHUtility.isNotNull(pRequest.get("CUSTOMER_NAME"))) {
			WHPOSCustomerInfo lWHPOSCustomerInfo = new WHPOSCustomerInfo();
			lWHPOSCustomerInfo.setPosId(WHUtility.getEmptyIfNull(pRequest.get("POS_ID")));
			lWHPOSCustomerInfo.setCustomerName(WHUtility.getEmptyIfNull(pRequest.get("CUSTOMER_NAME")));
			lWHPOSCustomerInfo.setCustomerAddress1(WHUtility.getEmptyIfNull(pRequest.get("CUSTOMER_ADDRESS1")));
			lWHPOSCustomerInfo.setCustomerAddress2(WHUtility.getEmptyIfNull(pRequest.get("CUSTOMER_ADDRESS2")));
			lWHPOSCustomerInfo.setCustomerCity(WHUtility.getEmptyIfNull(pRequest.get("CUSTOMER_CITY")));
			lWHPOSCustomerInfo.setCustomerState(WHUtility.getEmptyIfNull(pRequest.get("CUSTOMER_STATE")));
			lWHPOSCustomerInfo.setCustomerZipCode(WHUtility.getEmptyIfNull(pRequest.get("CUSTOMER_ZIP")));
			WHGlobal.setPosCustomerInfo(lWHPOSCustomerInfo);
		}
	}

	/** A part request belongs to the catalog: the interchange menu gives way to the catalog menu. */
	private void leaveInterchange() {
		WHFrontEndSession.setCurrentCatalog(WHFrontEndSession.CATALOG);
		if (!(WHGlobal.getParentPane().getWhMenuPane() instanceof WHMenuGUI)) {
			try {
				WHGlobal.getParentPane().showMenuPane(new WHMenuGUI());
			} catch (Exception pException) {
				WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.posrequest.WHPOSPartRequestBusiness", pException);
			}
		}
	}

	/**
	 * Shows pPane in the content area after newSessionForPOS has unloaded the screen before, and
	 * brings the menu and action panes to the new session.
	 */
	private boolean loadScreen(WHChildPane pPane) throws Exception {
		WHChildPane lOldPane = WHGlobal.getParentPane().getWhContentPane();
		pPane.setVisible(false);
		WHGlobal.getParentPane().setWhContentPane(pPane);
		pPane.setBounds(WHGlobal.getParentPane().getRectContentPane());
		if (WHUtility.isNotNull(lOldPane)) {
			WHGlobal.getParentPane().getContentPane().remove(lOldPane);
		}
		WHGlobal.getParentPane().getContentPane().add(pPane, "Center");
		if (!pPane.whenLoad()) {
			return false;
		}
		pPane.setMyName();
		pPane.setInitialFocusComponent();
		pPane.setVisible(true);
		WHGlobal.getParentPane().getContentPane().validate();
		WHFrontEndSession.addScreenStack(pPane.getMyName());
		((WHMenuGUI) WHGlobal.getParentPane().getWhMenuPane()).reset();
		((WHActionGUI) WHGlobal.getParentPane().getWhActionPane()).reset();
		return true;
	}

	/** A request carried out on the Swing thread; returns the answer to the POS. */
	private interface WHPOSRequestTask {
		Hashtable perform() throws Exception;
	}

	/**
	 * Carries out pTask on the Swing thread while the POS request is marked in process, and waits
	 * for its answer; an exception is logged and answered with STATUS "-1".
	 */
	private Hashtable runRequest(final WHPOSRequestTask pTask) throws Exception {
		final Hashtable[] lResult = new Hashtable[1];
		runOnScreen(new Runnable() {
			public void run() {
				try {
					WHFrontEndSession.setIsPOSRequestInProcess(true);
					lResult[0] = pTask.perform();
				} catch (Exception pException) {
					WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.posrequest.WHPOSPartRequestBusiness", pException);
					lResult[0] = getResult("-1", "Your Request Not Completed - " + pException.getMessage());
				} finally {
					WHFrontEndSession.setIsPOSRequestInProcess(false);
				}
			}
		});
		return lResult[0];
	}

	/** Runs pWork on the Swing thread and waits for it. */
	private void runOnScreen(Runnable pWork) throws Exception {
		if (SwingUtilities.isEventDispatchThread()) {
			pWork.run();
		} else {
			SwingUtilities.invokeAndWait(pWork);
		}
	}

	private Hashtable getResult(String pStatus, String pMessage) {
		Hashtable lResult = new Hashtable();
		lResult.put("STATUS", pStatus);
		lResult.put("MESSAGE", pMessage);
		return lResult;
	}
}
