/*
 * Holds one character that PersonaggiActivity reads from the feed's list: the name, the first
 * paragraph and the big photo address, each set from the JSON key of the same name.
 */
package it.froggy.tg5.models;

/**
 * A character of the characters section.
 */
public class PersonaggiItemVO {

	private String nome;
	private String primoparagrafo;
	private String foto_big;

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getPrimoparagrafo() {
		return primoparagrafo;
	}

	public void setPrimoparagrafo(String primoparagrafo) {
		this.primoparagrafo = primoparagrafo;
	}

	public String getFoto_big() {
		return foto_big;
	}

	public void setFoto_big(String foto_big) {
		this.foto_big = foto_big;
	}
}
