/*
 * Pairs each of four message constants with a fixed numeric id, returned by getId.
 */
package cn.com.velnelix.ar.artools;

public enum SendMessageID {
	LoadTarget(101), 	LoadEzpSuccess(107), LoadEzpFail(108), CrsConfig(109);
	
	private int id;
	private SendMessageID (int id)
	{
		this.id = id;
	}
	public int getId(){
		return this.id;
	}
}
