/*
 * Routes action commands fired by the select lookup's grids to the view and business object. The
 * handler is chosen by the command name and by which grid's table raised the event. Enter selects
 * or navigates, next moves keyboard focus to a field or grid, and delete records the selected cell
 * on the view before asking the business object to deselect it. Every dispatch runs between
 * WHGlobal.setJavaUIProcess and resetJavaUIProcess. The constructor points the model from
 * WHSelectLookupModel.getInstance at the same view, and resourceClean drops all three references.
 */
package org.wh.client.frontend.whselectlookup;

import java.awt.event.ActionEvent;

import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.guiframework.components.contentlist.WHBaseList;
import org.wh.client.guiframework.components.contentlist.WHFEBaseListActionListener;
import org.wh.common.util.WHUtility;

public class WHSelectLookupBaseListActionListener extends
		WHFEBaseListActionListener {
	public WHSelectLookup gWHSelectLookup = null;
	public WHSelectLookupBusiness gWHSelectLookupBusiness = null;
       /**
        * The model comes from WHSelectLookupModel.getInstance; the constructor binds its view and
        * resourceClean releases it.
        */
       WHSelectLookupModel model = null;
    
	/**
	 * Constructor used to initialize business object WHSelectLookupBusiness and
	 * global Child pane object WHSelectLookup
	 */
	public WHSelectLookupBaseListActionListener(WHSelectLookup pWHSelectLookup,
			WHSelectLookupBusiness pWHSelectLookupBusiness) {
		super();
		gWHSelectLookup = pWHSelectLookup;
		gWHSelectLookupBusiness = pWHSelectLookupBusiness;
		 model = WHSelectLookupModel.getInstance();
         model.setView(gWHSelectLookup);  
	}
	
	/**
	 * Method used to set childpane object
	 */
	public void setGChildPane(WHSelectLookup pWHSelectLookup) {
		// Replaces only the view reference; the business field and the model keep what the
		// constructor gave them.
		gWHSelectLookup = pWHSelectLookup;
	}

	/**
	 * Method used to perform the required actions defined for WHSelectLookup
	 */
	public void ACTION_PERFORMED(ActionEvent pActionEvent) throws Exception {
		// The base list handling runs first, outside the try, so it happens before the UI-process
		// flag is set and outside the finally reset.
		super.ACTION_PERFORMED(pActionEvent);
		try {
			// The flag stays set for the whole dispatch; the finally block clears it even when a
			// handler throws.
			WHGlobal.setJavaUIProcess();
			String lActionCommand = pActionEvent.getActionCommand();
			// Command names compare case-insensitively, so doEnterKS and DOENTERKS take the same
			// branch.
			if (lActionCommand.equalsIgnoreCase("doEnterKS")) {
				// Enter on the part-groups grid always runs the business double-click action,
				// whatever the current key operation, and it uses the business object held by the
				// view rather than this listener's own field.
				if (WHUtility.isNotNull(gWHSelectLookup.gWHPartGroupsListContent)
						&& pActionEvent.getSource() == gWHSelectLookup.gWHPartGroupsListContent.getGTable()) {
					gWHSelectLookup.gWHSelectLookupBusiness.actionPerformedWhenMouseDoubleClick();
				} else if (gWHSelectLookup != null
						&& gWHSelectLookup.gWHSubGroupsListContent != null
						&& pActionEvent.getSource() .equals(gWHSelectLookup.gWHSubGroupsListContent.getGTable())) {
					// A double Enter applies the subgroup selection and then advances the screen
					// through WHFrontEndSession.screenNavigation; a single Enter only applies the
					// selection.
					if (WHGlobal.getCurrentKeyOperation().equals(
							WHGlobal.DOUBLE_ENTER_PRESSED)) {
						gWHSelectLookup.whenSubGroupMouseSingleClick();
						WHFrontEndSession.screenNavigation();
					} else {
						gWHSelectLookup.whenSubGroupMouseSingleClick();
					}					
				} else if (gWHSelectLookup != null
                        && gWHSelectLookup.gWHPartTypeContent != null
                        && pActionEvent.getSource() .equals(gWHSelectLookup.gWHPartTypeContent.getGTable())) {
					if (WHGlobal.getCurrentKeyOperation().equals(
							WHGlobal.DOUBLE_ENTER_PRESSED)) {
						gWHSelectLookup.whenPartTypeMouseSingleClick();
						WHFrontEndSession.screenNavigation();
						
					} else {
						gWHSelectLookup.whenPartTypeMouseSingleClick();
					}	
				} else if (gWHSelectLookup != null
                        && gWHSelectLookup.gWHPartSearchContent != null
                        && pActionEvent.getSource() .equals(gWHSelectLookup.gWHPartSearchContent.getGTable())) {
					if (WHGlobal.getCurrentKeyOperation().equals(
							WHGlobal.DOUBLE_ENTER_PRESSED)) {
						// On a double Enter the part-search grid does nothing when the value at
						// the pointed cell is a single space, so such a row neither selects nor
						// navigates.
						if (!gWHSelectLookup.gWHPartSearchContent.getGTable().getGValueAtPoint().equals(" ")) {
							gWHSelectLookup.whenPartSearchMouseSingleClick();
							WHFrontEndSession.screenNavigation();							
						}						
					} else {
						gWHSelectLookup.whenPartSearchMouseSingleClick();
					}
				}					
			} else if (lActionCommand.equalsIgnoreCase("doNextKS")) {
				// The source is cast to WHBaseList and matched on its name, so this command
				// expects a list component named as one of the four grids below.
				if (((WHBaseList) pActionEvent.getSource()).getName()
						.equalsIgnoreCase("Group Box Grid")) {
					// From the groups grid, focus goes to the search text field when no subgroups
					// panel exists, and otherwise to the subgroups grid.
					if (gWHSelectLookup.gSubGroupspanel == null) {
						gWHSelectLookup.gSearchTextField.grabFocus();
					} else {
						gWHSelectLookup.gWHSubGroupsListContent.grabFocus();
					}
				} else if (((WHBaseList) pActionEvent.getSource()).getName().equalsIgnoreCase("Subgroup Box Grid")) {
						// From the subgroups grid, focus moves to the subgroup field only when no
						// part-type panel exists; otherwise focus stays where it is.
						if (gWHSelectLookup.gPartTypePanel == null) {
							gWHSelectLookup.gSubGroupsField.grabFocus();
						}
				} else if (((WHBaseList) pActionEvent.getSource()).getName()
                        .equalsIgnoreCase("Part Type Box Grid")) {
					if (gWHSelectLookup.gPartTypePanel != null) {
						gWHSelectLookup.gPartTypeDescField.grabFocus();
					}
				} else if (((WHBaseList) pActionEvent.getSource()).getName()
                        .equalsIgnoreCase("Part Type Search Grid")) {
					gWHSelectLookup.gPartSearchTypeField.grabFocus();
				}					
			} else if (lActionCommand.equalsIgnoreCase("doDeleteKS")) {
				// Sources that are not a WHBaseList fall through with no effect.
				if (pActionEvent.getSource() instanceof WHBaseList) {
					if (gWHSelectLookup != null
							&& gWHSelectLookup.gWHSubGroupsListContent != null
							&& pActionEvent.getSource().equals(gWHSelectLookup.gWHSubGroupsListContent.getGTable())) {
						// The selected row and column are stored on the view and then passed to
						// the business call, so the view keeps the last deselected cell for each
						// grid.
						gWHSelectLookup.gSubGrpRow = gWHSelectLookup.gWHSubGroupsListContent.getGTable().getSelectedRow();
						gWHSelectLookup.gSubGrpCol = gWHSelectLookup.gWHSubGroupsListContent.getGTable().getSelectedColumn();
						gWHSelectLookup.gWHSelectLookupBusiness.whenSubGroupDeselected(gWHSelectLookup.gSubGrpRow,
								gWHSelectLookup.gSubGrpCol);
					} else if (gWHSelectLookup != null
                            && gWHSelectLookup.gWHPartTypeContent != null
                            && pActionEvent.getSource().equals(gWHSelectLookup.gWHPartTypeContent.getGTable())) {
						gWHSelectLookup.gPartTypeRow = gWHSelectLookup.gWHPartTypeContent.getGTable().getSelectedRow();
						gWHSelectLookup.gPartTypeCol = gWHSelectLookup.gWHPartTypeContent.getGTable().getSelectedColumn();
						gWHSelectLookup.gWHSelectLookupBusiness.whenPartTypeDeselected(gWHSelectLookup.gPartTypeRow,
								gWHSelectLookup.gPartTypeCol);
					} else if (gWHSelectLookup != null
                            && gWHSelectLookup.gWHPartSearchContent != null
                            && pActionEvent.getSource().equals(gWHSelectLookup.gWHPartSearchContent.getGTable())) {
						gWHSelectLookup.gPartSearchRow = gWHSelectLookup.gWHPartSearchContent.getGTable().getSelectedRow();
						gWHSelectLookup.gPartSearchCol = gWHSelectLookup.gWHPartSearchContent.getGTable().getSelectedColumn();
						gWHSelectLookup.gWHSelectLookupBusiness.whenPartTypeSearchDeselected(gWHSelectLookup.gPartSearchRow,
								gWHSelectLookup.gPartSearchCol);
					}						
				}									
			}
		} finally {			
			WHGlobal.resetJavaUIProcess();
		}
	}
	

	  /**
	   * Drops the view and business references, cleans up the model and nulls it, so a second call
	   * skips the model cleanup.
	   */
	  public void resourceClean() {
	        gWHSelectLookup=null;
	        gWHSelectLookupBusiness=null;
	        if(WHUtility.isNotNull(model)){
	            model.resourceClean();
	            model=null;
	        }
	    }

}
