/*
 * Collects a name, e-mail address and phone number from a form, checks them in order, and hands a
 * prefilled e-mail to whichever app the user picks from a chooser. The other buttons close this
 * screen. Two of them first store a request in MenuActivity.open, so that MenuActivity.onResume
 * opens the help screen or the Unity scene once the menu is back in front.
 */
package com.draverix.SparOcean;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.regex.Pattern;

public class GameActivity extends Activity {

	final String TAG = "GameActivity";

	private final Pattern EMAIL_ADDRESS_PATTERN = Pattern
			.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" + "\\@"
					+ "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" + "(" + "\\."
					+ "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" + ")+");

	/**
	 * These are bound in onCreate and read by gameSendClicked, so the send handler depends on
	 * onCreate having run first.
	 */
	private EditText m_gameName;
	private EditText m_gameEmail;
	private EditText m_gamePhone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game);
		
		m_gameName = findViewById(R.id.gameName);
		m_gameEmail = findViewById(R.id.gameEmail);
		m_gamePhone = findViewById(R.id.gamePhone);
	}
	
	public void innerViewClicked(View v) {
		Log.d(TAG, "innerView clicked");
		// The request is stored before finish() so that it is already set when the menu's onResume
		// runs.
		MenuActivity.open = "unity";
		finish();
	}
	
	public void helpClicked(View v) {
		Log.d(TAG, "help clicked");
		MenuActivity.open = "help";
		finish();
	}
	
	public void gameClicked(View v) {
		Log.d(TAG, "game clicked");
		// MenuActivity.open is left unchanged, so the menu simply shows itself again.
		finish();
	}
	
	public void gameSendClicked(View v) {
		Log.d(TAG, "game send clicked");
		
		String name = m_gameName.getText().toString();
		String email = m_gameEmail.getText().toString();
		String phone = m_gamePhone.getText().toString();
		Log.d(TAG, "name: " + name + " email: " + email + " phone: " + phone);
		
		// The checks run in order: name, empty e-mail, e-mail format, phone. The first one that
		// fails shows a long toast and returns, so the user sees one message at a time. Only the
		// exact empty string counts as missing, so a value of spaces passes.
		if(name.equals(""))
		{
			Toast.makeText(getApplicationContext(), "K\u00e9rj\u00fck, add meg a neved!", Toast.LENGTH_LONG).show();
	    	return;
		}
		else if(email.equals(""))
		{
			Toast.makeText(getApplicationContext(), "K\u00e9rj\u00fck, add meg a e-mail c\u00edmed!", Toast.LENGTH_LONG).show();
	    	return;
		}
		else if(!EMAIL_ADDRESS_PATTERN.matcher(email).matches())
		{
			Toast.makeText(getApplicationContext(), "K\u00e9rj\u00fck, adj meg egy \u00e9rv\u00e9nyes e-mail c\u00edmet!", Toast.LENGTH_LONG).show();
	    	return;
		}
		else if(phone.equals(""))
		{
			Toast.makeText(getApplicationContext(), "K\u00e9rj\u00fck, add meg a telefonsz\u00e1mod!", Toast.LENGTH_LONG).show();
	    	return;
		}
		
		// These are arrays because EXTRA_EMAIL and EXTRA_BCC take String arrays.
		String addressList[] = { "entries@retailer.example" };
		String bccAddressList[] = { "entries@developer.example" };
		
		Intent intent = new Intent(Intent.ACTION_SEND); 
		intent.setType("plain/text");
		intent.putExtra(Intent.EXTRA_EMAIL, addressList);
		intent.putExtra(Intent.EXTRA_BCC, bccAddressList);
		intent.putExtra(Intent.EXTRA_SUBJECT, "SPAR \u00d3ce\u00e1nM\u00e1nia - Nyerem\u00e9nyj\u00e1t\u00e9k");
		// The body repeats the entered values so the sender can check them before sending.
		String msg = "Kedves \u00d3ce\u00e1nM\u00e1nia rajong\u00f3!\n\n" +
					"K\u00f6sz\u00f6nj\u00fck, hogy az al\u00e1bbi adatokkal regisztr\u00e1ltad magad az \u00d3ce\u00e1nM\u00e1nia j\u00e1t\u00e9kra.\n\n" +
					"N\u00e9v: " + name + "\n\n" + 
					"E-mail c\u00edm: " + email + "\n\n" +
					"Telefonsz\u00e1m: " + phone + "\n\n" +
					"\u00dcdv\u00f6zlettel:\n" +
					"Az \u00d3ce\u00e1nM\u00e1nia csapata";
		intent.putExtra(Intent.EXTRA_TEXT, msg);
		startActivity(Intent.createChooser(intent, "V\u00e1lassz az al\u00e1bbiak k\u00f6z\u00fcl!"));
		
		// Finishing right after the chooser starts removes the form from the back stack, so the
		// user lands on the screen beneath it when they return.
		finish();
	}

}
