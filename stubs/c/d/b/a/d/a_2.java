/* Stand-in for the Google account chooser's options (see b.b.k.k.i.A0). */
package c.d.b.a.d;

import android.accounts.Account;
import android.os.Bundle;

import java.util.ArrayList;

public class a_2 {

    public Account a;
    public ArrayList<Account> b;
    public ArrayList<String> c;
    public boolean d;
    public String e;
    public String f;
    public boolean g;
    public int h;
    public String[] i;
    public boolean j;
    public Bundle k;
    public boolean l;
}
