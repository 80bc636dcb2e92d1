package com.zalritec.freedigitalservices;

/**
 * Holds no state. setFlag ignores isSet and never returns normally.
 */
public class StubHelper
{
	// Always throws a NullPointerException.
	public void setFlag(boolean isSet){
		throw null;
	}
	
}
