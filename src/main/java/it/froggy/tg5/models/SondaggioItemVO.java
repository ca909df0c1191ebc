/*
 * A mutable holder for one poll: its id, title, date, question, answers, active state and answer
 * limit. All scalar fields are Strings, so callers convert the state and the limit themselves.
 */
package it.froggy.tg5.models;

import org.json.JSONArray;

/**
 * A poll: its question, answers (JSON objects with risposta and foto), state and answer limit.
 */
public class SondaggioItemVO {

	private String id;
	private String titolo_lancio;
	private String descrizione_lancio;
	private String data;
	private String domanda;
	/**
	 * The answers stay as the raw JSONArray, and the getter returns that same array object rather
	 * than a copy.
	 */
	private JSONArray lista_risposte;
	/**
	 * The active state is text, not a boolean, so readers must compare the string themselves.
	 */
	private String attivo;
	/**
	 * The answer limit is text as well; a reader that needs a number must parse it and handle bad
	 * values.
	 */
	private String max_risposte;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitolo_lancio() {
		return titolo_lancio;
	}

	public void setTitolo_lancio(String titolo_lancio) {
		this.titolo_lancio = titolo_lancio;
	}

	public void setDescrizione_lancio(String descrizione_lancio) {
		this.descrizione_lancio = descrizione_lancio;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getDomanda() {
		return domanda;
	}

	public void setDomanda(String domanda) {
		this.domanda = domanda;
	}

	public JSONArray getLista_risposte() {
		return lista_risposte;
	}

	public void setLista_risposte(JSONArray lista_risposte) {
		this.lista_risposte = lista_risposte;
	}

	public String getAttivo() {
		return attivo;
	}

	public void setAttivo(String attivo) {
		this.attivo = attivo;
	}

	public String getMax_risposte() {
		return max_risposte;
	}

	public void setMax_risposte(String max_risposte) {
		this.max_risposte = max_risposte;
	}
}
