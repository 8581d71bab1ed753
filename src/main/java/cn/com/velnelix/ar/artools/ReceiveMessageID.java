/*
 * Gives its one message constant the fixed numeric id 103, returned by getId.
 */
package cn.com.velnelix.ar.artools;

public enum ReceiveMessageID {
	FoundTarget(103);
		
	private int id;
	private ReceiveMessageID (int id)
	{
		this.id = id;
	}
	public int getId(){
		return this.id;
	}
}
