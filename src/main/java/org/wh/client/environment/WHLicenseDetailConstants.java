package org.wh.client.environment;

/**
 * Names of the licensed modules, as the location's licence data lists them.
 */
public interface WHLicenseDetailConstants {
	String LABOR = "LABOR";
	String TIRE = "TIRE";
	String MOTOR_PM = "MOTOR_PM";
	String MOTOR_TSB = "MOTOR_TSB";
	String MOTOR_BRAKES = "MOTOR_BRAKES";
	String MOTOR_MISC = "MOTOR_MISC";
	String MOTOR_QUICKLUBE = "MOTOR_QUICKLUBE";
	String MOTOR_STEER_SUSP = "MOTOR_STEER_SUSP";
	String MOTOR_TUNEUP = "MOTOR_TUNEUP";
	String MOTOR_WHEEL_ALIGN = "MOTOR_WHEEL_ALIGN";
	String MOTOR_WIRING_DIAG_COMP_LOCATER = "MOTOR_WIRING_DIAG_COMP_LOCATER";
}
