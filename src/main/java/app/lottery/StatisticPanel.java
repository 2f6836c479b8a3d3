/*
 * Drives the advanced statistics screen: frequent number combinations are mined from past draws
 * and shown in an expandable list grouped by level. refreshStatistic reads the support and length
 * controls and makes sure a per-game data file exists, written by saveStatistic. It then runs
 * PatternMiner on that file and rebuilds groups through buildGroups. filterGroups narrows each
 * group to the rows that contain every searched number. The constructor starts a billing
 * connection. querySubscriptions requests subscription details, and verifySignature checks a
 * purchase signature against an embedded RSA key after a server check.
 */
package app.lottery;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SearchActionListener;

import app.measurement.tasks.SkuDetailsQueryTask;

import com.google.android.gms.internal.ads.sc;
import com.google.android.gms.internal.ads.zc;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzgh;
import com.tk.vietlottmega645.R;

import itemset.Itemset;
import mining.PatternMiner;
import result.MiningResult;
import sorting.IndexedComparator;

import java.io.File;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import lottery.AppUtils;

public final class StatisticPanel {

    public final ViewGroup root;
    public final EditText minSupportInput;
    public final EditText maxSupportInput;
    public final Spinner minLengthSpinner;
    public final Spinner maxLengthSpinner;
    public final ExpandableListView statisticView;
    public final ResultClickListener rowClickListener = new ResultClickListener(0);
    public final EditText searchInput;
    public final Button registerButton;
    /**
     * One entry per mined level at or above the chosen minimum length; filled by buildGroups,
     * cleared by refreshStatistic and narrowed in place through each entry's indexes by
     * filterGroups.
     */
    public final ArrayList<StatisticGroup> groups;
    public s2.c_2 billingClient;
    public List skuDetailsList;
    public final PurchaseResultHandler purchaseHandler;

    public StatisticPanel(Context context) {
        PurchaseResultHandler purchaseResultHandler = new PurchaseResultHandler(this);
        this.purchaseHandler = new PurchaseResultHandler(this);
        this.groups = new ArrayList<>();
        this.root = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.advance_statistic_layout, null);
        ((Button) this.root.findViewById(R.id.surveyButton)).setOnClickListener(new PurchaseClickListener(this, 0));
        this.statisticView = this.root.findViewById(R.id.StatisticView);
        this.statisticView.setAdapter(new StatisticsAdapter(this, context));
        this.minSupportInput = this.root.findViewById(R.id.min_support);
        this.maxSupportInput = this.root.findViewById(R.id.max_support);
        this.minLengthSpinner = this.root.findViewById(R.id.min_lenght_spinner);
        this.maxLengthSpinner = this.root.findViewById(R.id.max_length_spinner);
        ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(context, R.array.min_length, android.R.layout.simple_spinner_item);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.minLengthSpinner.setAdapter(spinnerAdapter);
        this.maxLengthSpinner.setAdapter(spinnerAdapter);
        // refreshStatistic uses the selected position plus one, so these defaults mean a minimum
        // length of 3 and a maximum of 4.
        this.minLengthSpinner.setSelection(2);
        this.maxLengthSpinner.setSelection(3);
        ((Button) this.root.findViewById(R.id.Report)).setOnClickListener(new com.google.android.material.datepicker.ReportClickListener(4, this));
        RelativeLayout layout = this.root.findViewById(R.id.buttonContainer);
        ToggleButton statisticToggle = this.root.findViewById(R.id.StatisticToggle);
        statisticToggle.setOnCheckedChangeListener(new VisibilityToggleListener(layout, 0));
        // Each toggle shows an up triangle when off and a down triangle when on, and its initial
        // text matches the off state.
        statisticToggle.setTextOff("Thống kê" + context.getResources().getString(R.string.up_triangle));
        statisticToggle.setTextOn("Thống kê" + context.getResources().getString(R.string.down_triangle));
        statisticToggle.setText("Thống kê" + context.getResources().getString(R.string.up_triangle));
        ToggleButton searchToggle = this.root.findViewById(R.id.SearchToggle);
        RelativeLayout searchLayout = this.root.findViewById(R.id.SearchContainer);
        // errorCode is logged when binding fails; it keeps the value 1 only when a service
        // resolves but carries no ServiceInfo.
        int errorCode = 1;
        searchToggle.setOnCheckedChangeListener(new VisibilityToggleListener(searchLayout, 1));
        searchToggle.setTextOff("Tìm kiếm" + context.getResources().getString(R.string.up_triangle));
        searchToggle.setTextOn("Tìm kiếm" + context.getResources().getString(R.string.down_triangle));
        searchToggle.setText("Tìm kiếm" + context.getResources().getString(R.string.up_triangle));
        this.searchInput = this.root.findViewById(R.id.searchTextView);
        this.searchInput.setOnEditorActionListener(new SearchActionListener(1, this));
        ((Button) this.root.findViewById(R.id.SearchButton)).setOnClickListener(new PurchaseClickListener(this, 1));
        this.registerButton = this.root.findViewById(R.id.RegisterButton);
        PurchaseClickListener purchaseClickListener = new PurchaseClickListener(this, 2);
        if (this.skuDetailsList != null && this.skuDetailsList.size() > 0) {
            this.registerButton.setTag(this.skuDetailsList.get(0));
        }
        this.registerButton.setOnClickListener(purchaseClickListener);
        s2.c_2 client = new s2.c_2(context, purchaseResultHandler);
        this.billingClient = client;
        zc listener = new zc(14, this);
        // Bind to the Play Store billing service unless a connection already exists, is pending or was closed
        if (client.b()) {
            zzb.d("BillingClient", "Service connection is valid. No need to re-initialize.");
            ((f.c_2) client.f).J(s2.l_2.c(6));
            listener.n(s2.n_2.j);
        } else if (client.a == 1) {
            zzb.e("BillingClient", "Client is already in the process of connecting to billing service.");
            zzgh logInfo = s2.l_2.b(37, 6, s2.n_2.d);
            ((f.c_2) client.f).I(logInfo);
            listener.n(s2.n_2.d);
        } else if (client.a == 3) {
            zzb.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            zzgh logInfo = s2.l_2.b(38, 6, s2.n_2.k);
            ((f.c_2) client.f).I(logInfo);
            listener.n(s2.n_2.k);
        } else {
            // client.a is set to 1 before binding and set back to 0 on every path below that does
            // not bind.
            client.a = 1;
            zzb.d("BillingClient", "Starting in-app billing setup.");
            client.h = new s2.k_2(client, listener);
            Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            serviceIntent.setPackage("com.android.vending");
            // Only the first resolved service is examined; it must come from the
            // com.android.vending package and have a class name.
            List resolved = client.e.getPackageManager().queryIntentServices(serviceIntent, 0);
            if (resolved != null && !resolved.isEmpty()) {
                ServiceInfo serviceInfo = ((ResolveInfo) resolved.get(0)).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String className = serviceInfo.name;
                    if (!"com.android.vending".equals(packageName) || className == null) {
                        zzb.e("BillingClient", "The device doesn't have valid Play Store.");
                        errorCode = 40;
                    } else {
                        ComponentName cn = new ComponentName(packageName, className);
                        Intent executeIntent = new Intent(serviceIntent);
                        executeIntent.setComponent(cn);
                        executeIntent.putExtra("playBillingLibraryVersion", client.b);
                        // Flag 1 is Context.BIND_AUTO_CREATE; on success the constructor returns
                        // here without calling the listener.
                        if (client.e.bindService(executeIntent, client.h, 1)) {
                            zzb.d("BillingClient", "Service was bonded successfully.");
                            return;
                        } else {
                            zzb.e("BillingClient", "Connection to Billing service is blocked.");
                            errorCode = 39;
                        }
                    }
                }
            } else {
                // No matching service gives code 41, a foreign package or missing class name gives
                // 40, and a refused bind gives 39.
                errorCode = 41;
            }
            client.a = 0;
            zzb.d("BillingClient", "Billing service unavailable on device.");
            ((f.c_2) client.f).I(s2.l_2.b(errorCode, 6, s2.n_2.c));
            listener.n(s2.n_2.c);
        }
    }

    /**
     * Writes a game's draw history as the mining input file, oldest draw first, one draw per line
     * with numbers separated by spaces. Game type 1 reads the power table plus its special number,
     * and every other type reads results_info. It returns false without writing when the query
     * gives null or 100 or fewer rows, or when a power-game row fails to parse.
     */
    public static boolean saveStatistic(int gameType) {
        String table = "results_info";
        String col = "";
        if (gameType == 1) {
            table = "power_results_info";
            col = ", special_number";
        }
        int count = 0;
        Cursor cursor = AppUtils.queryDatabase("Select winning_number" + col + " from " + table + " ORDER BY draw_date ASC");
        if (cursor != null) {
            // More than 100 draws are required before a file is produced.
            if (cursor.getCount() > 100) {
                StringBuilder sb = new StringBuilder();
                while (cursor.moveToNext()) {
                    int[] numbers;
                    String numStr = cursor.getString(cursor.getColumnIndexOrThrow("winning_number"));
                    if (gameType == 1) {
                        // Append the special number, then sort all seven and zero-pad them
                        numStr = numStr + "-" + cursor.getString(cursor.getColumnIndexOrThrow("special_number"));
                        String[] split = numStr.split("-");
                        numbers = new int[7];
                        for (int i = 0; i < 7; i++) {
                            try {
                                // A row with fewer than seven parts throws an index exception,
                                // which this catch also turns into a false result after closing
                                // the cursor.
                                numbers[i] = Integer.parseInt(split[i]);
                            } catch (Exception e) {
                                cursor.close();
                                return false;
                            }
                        }
                        // Sorting mixes the special number in with the others, e.g. 12, 03, 45,
                        // 07, 22, 30 with special 09 becomes 03-07-09-12-22-30-45.
                        Arrays.sort(numbers);
                        numStr = "";
                        for (count = 0; count < 7; count++) {
                            StringBuilder joined = new StringBuilder(numStr);
                            joined.append(String.format(Locale.getDefault(), "%02d", numbers[count]));
                            numStr= joined.toString();
                            if (count < 6) {
                                numStr= numStr + "-";
                            }
                        }
                    }
                    // Other games keep the stored text as it is; for every game the dashes become
                    // spaces.
                    sb.append(numStr.replaceAll("-", " ")).append("\n");
                }
                cursor.close();
                // The name ends with the game type, e.g. statistic_data1 for the power game,
                // matching the path refreshStatistic checks before mining.
                return AppUtils.writeStringToFile(sb.toString(), AppUtils.filesDirPath + "statistic_data" + gameType);
            }
            cursor.close();
        }
        return false;
    }

    /**
     * Recomputes each group's indexes from the search box. All index lists are cleared first. When
     * the text holds a digit from 1 to 9, every group gets a list of positions of the items that
     * contain every searched number. Without such a digit, every indexes list stays null.
     */
    public static void filterGroups(StatisticPanel panel) {
        int i;
        for (i = 0; i < panel.groups.size(); i++) {
            if (panel.groups.get(i).indexes != null) {
                panel.groups.get(i).indexes.clear();
                panel.groups.get(i).indexes = null;
            }
        }
        EditText editText = panel.searchInput;
        if (editText.getText().toString().matches(".*[123456789].*")) {
            // Dashes and spaces both separate numbers and single digits get a leading zero, so
            // '5-12' becomes '05' and '12', matching the two-digit format in NumberStat.numbers.
            String[] split = editText.getText().toString().replaceAll("-", " ").split(" ");
            for (i = 0; i < split.length; i++) {
                if (split[i].length() == 1) {
                    split[i] = "0" + split[i];
                }
            }
            for (i = 0; i < panel.groups.size(); i++) {
                ArrayList stats = panel.groups.get(i).items;
                if (panel.groups.get(i).indexes == null) {
                    panel.groups.get(i).indexes = new ArrayList();
                }
                for (int j = 0; j < stats.size(); j++) {
                    boolean containsAll = true;
                    for (String number : split) {
                        // This is a substring test on the joined string: '05' matches an item
                        // whose numbers are '03 05 17'.
                        if (!((NumberStat) stats.get(j)).numbers.contains(number)) {
                            containsAll = false;
                            break;
                        }
                    }
                    if (containsAll) {
                        panel.groups.get(i).indexes.add(j);
                    }
                }
            }
        }
        ((BaseExpandableListAdapter) panel.statisticView.getExpandableListAdapter()).notifyDataSetChanged();
    }

    /**
     * Requests details for four subscription product ids of type subs, with results delivered to
     * an sc listener built on this panel.
     */
    public static void querySubscriptions(StatisticPanel  panel) {
        panel.getClass();
        ArrayList skuIds = new ArrayList();
        skuIds.add("annual_statistic");
        skuIds.add("monthly_statistic");
        skuIds.add("quarterly_statistic");
        skuIds.add("semi_annual_statistic");
        ArrayList packageList = new ArrayList(skuIds);
        // The request is made only when billingClient.b() returns true; otherwise the method does
        // nothing.
        if (panel.billingClient.b()) {
            s2.c_2 client = panel.billingClient;
            sc listener = new sc(panel);

            if (!client.b()) {
                ((f.c_2) client.f).I(s2.l_2.b(2, 8, s2.n_2.k));
                listener.f(s2.n_2.k, null);
            } else if (TextUtils.isEmpty("subs")) {
                zzb.e("BillingClient", "Please fix the input params. SKU type can't be empty.");
                ((f.c_2) client.f).I(s2.l_2.b(49, 8, s2.n_2.e));
                listener.f(s2.n_2.e, null);
            } else if (client.g(new SkuDetailsQueryTask(client, "subs", packageList, listener), 30000L,
                    new androidx.appcompat.widget.j_2(client, listener, 15), client.c()) == null) {
                // When client.g returns null, the status from client.e() is logged with code 25
                // and passed to the listener with no details.
                s2.f_2 status = client.e();
                ((f.c_2) client.f).I(s2.l_2.b(25, 8, status));
                listener.f(status, null);
            }
        }
    }

    /**
     * Returns true only when the server answers exactly Ok followed by a newline and the
     * Base64-decoded signature is a valid SHA1withRSA signature of signedData under the embedded
     * key. Empty data, an empty signature or no network give false, with a toast only for the
     * missing network.
     */
    public static boolean verifySignature(StatisticPanel panel, String signedData, String signature) {
        panel.getClass();
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature) || !AppUtils.isNetworkAvailable(panel.root.getContext())) {
            if (!AppUtils.isNetworkAvailable(panel.root.getContext())) {
                AppUtils.showToast(panel.root.getContext(), "Bạn cần kết nối internet để kiểm tra!");
            }
            return false;
        }
        // The query carries AppUtils.latestDrawTime and AppUtils.latestNumbers; any response other
        // than exactly 'Ok\n' skips verification and returns false.
        String response = AppUtils.downloadText("https://license-check.example/ssl/verify.php?Id=" + AppUtils.latestDrawTime + "&ProfileId=" + AppUtils.latestNumbers);
        if (response.equals("Ok\n")) {
            // The embedded key is Base64 text that itself holds a Base64-encoded X.509 public key
            byte[] keyBytes = Base64.decode("TUlJQklqQU5CZ2txaGtpRzl3MEJBUUVGQUFPQ0FROEFNSUlCQ2dLQ0FRRUFwMGx0OTRaRUlpRDJBY0pqWm5IZUMyZFRlRDNyNTB0TDEzZERqR1JIZ3R4aDNpR0tPR3NSKzVzbmFHbWJGTmdiQmdlam90cjhqQmNtMWxZZ1owKzcvbm92ZFFHMWZiZU9BQm5uYmpnWkNtcHBXdkEyeVJMb0wzWTBTbFA3UWhtTGVkWGwwZmxici9aYWZmWkVEU0tnOTFURGNOLzNLeWEwQkpYL1pQUUVDeEJRRlhDR0lUcWZSWmNZZHFJeStQQWdFOXljVHNjN0VvclZjZmJoN0g5N01CVVRVTGEzMFc4YmlEL1MwdXplSFZNdGtOZWJoK3NvbDY2RVdYSklYM0dNNWlCc2IrYkpTT0xlWHhTNzhzSzRiSE9SMmJTY3A1L0J3RWw0U2U1ZVd3QkR5YmtTbSs4ei9ZVXNPQng2QzNwaWF3Y1I0Q242b08wSWVmUW8vN1FZUlFJREFRQUI=", 0);
            String keyText = new String(keyBytes);
            PublicKey publicKey;
            try {
                // Key parsing failures are rethrown as unchecked exceptions rather than returning
                // false.
                publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(keyText, 0)));
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException(e);
            } catch (InvalidKeySpecException e) {
                throw new IllegalArgumentException(e);
            }
            try {
                // Malformed Base64 in the signature throws IllegalArgumentException, which the
                // outer catch turns into false.
                byte[] signatureBytes = Base64.decode(signature, 0);
                try {
                    Signature verifier = Signature.getInstance("SHA1withRSA");
                    verifier.initVerify(publicKey);
                    // getBytes uses the platform default charset, so the bytes checked depend on
                    // that charset.
                    verifier.update(signedData.getBytes());
                    return verifier.verify(signatureBytes);
                } catch (NoSuchAlgorithmException e) {
                    return false;
                } catch (InvalidKeyException e) {
                } catch (SignatureException e) {
                }
            } catch (IllegalArgumentException e) {
                return false;
            }
        }
        return false;
    }

    public final void refreshStatistic() {
        groups.clear();
        int defaultMinSupport = 3;
        int minSupport = defaultMinSupport;
        // Empty or non-numeric minimum support falls back to 3.
        if (this.minSupportInput.getText().toString().length() > 0) {
            try {
                minSupport = Integer.parseInt(this.minSupportInput.getText().toString());
            } catch (Exception e) {
                minSupport = defaultMinSupport;
            }
        }
        int maxSupport = 0;
        if (this.maxSupportInput.getText().toString().length() > 0) {
            // defaultMinSupport is reused here to hold the parsed maximum; an unparsable value
            // leaves it at 0.
            defaultMinSupport = 0;
            try {
                defaultMinSupport = Integer.parseInt(this.maxSupportInput.getText().toString());
            } catch (Exception e) {
            }
            // A maximum below the minimum is dropped, leaving 0, which buildGroups treats as no
            // upper limit, so min 5 with max 4 keeps every support value.
            if (defaultMinSupport >= minSupport) {
                maxSupport = defaultMinSupport;
            }
        }
        int gameType = AppUtils.gameType;
        int minLength = this.minLengthSpinner.getSelectedItemPosition() + 1;
        int maxLength = this.maxLengthSpinner.getSelectedItemPosition() + 1;
        String filename = AppUtils.filesDirPath + "statistic_data" + gameType;
        // The data file is built once by saveStatistic and reused afterwards; when it cannot be
        // built, no mining runs and the list is invalidated with the cleared groups.
        if (new File(filename).exists() || saveStatistic(gameType)) {
            // The miner gets the larger of the two lengths, so a maximum below the minimum still
            // mines up to the minimum.
            int patternLength = maxLength < minLength ? minLength : maxLength;
            PatternMiner miner = new PatternMiner(minSupport, patternLength);
            try {
                // Errors from mining or grouping are swallowed, keeping whatever groups were added
                // before the failure.
                buildGroups(miner.mine(filename), minLength, maxSupport);
            } catch (Exception e2) {
            }
        }
        ((BaseExpandableListAdapter) this.statisticView.getExpandableListAdapter()).notifyDataSetInvalidated();
    }

    /**
     * Turns each level of miningResult into a StatisticGroup. Levels whose position is below
     * minLength are skipped, and so are items whose support exceeds maxSupport, unless maxSupport
     * is 0. Each kept item becomes a NumberStat with zero-padded, space-separated numbers and its
     * support as count. Each group's list is sorted with IndexedComparator(5) before the group is
     * added.
     */
    public final void buildGroups(MiningResult miningResult, int minLength, int maxSupport) {
        int index = 0;
        for (List frequentPatterns : miningResult.levels) {
            // Level positions count from 0: with minLength 3, levels 0 to 2 are skipped and the
            // level at position 3 becomes a group with numberCount 3.
            if (index >= minLength) {
                ArrayList stats = new ArrayList();
                for (Itemset node : (List<Itemset>) frequentPatterns) {
                    if (node.support <= maxSupport || maxSupport == 0) {
                        StringBuilder numBuilder = new StringBuilder();
                        for (int i = 0; i < node.items.length; i++) {
                            // Items {5, 12} build ' 05 12', and removing the first space below
                            // gives '05 12'.
                            numBuilder.append(String.format(Locale.getDefault(), " %02d", node.items[i]));
                        }
                        NumberStat stat = new NumberStat();
                        stat.numbers = numBuilder.toString().replaceFirst(" ", "");
                        stat.count = node.support;
                        stats.add(stat);
                    }
                }
                Collections.sort(stats, new IndexedComparator(5));
                StatisticGroup group = new StatisticGroup();
                group.numberCount = index;
                group.items = stats;
                groups.add(group);
            }
            index++;
        }
    }
}
