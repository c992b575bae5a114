/*
 * Builds an order receipt as an ordered list of printer command and text byte arrays and sends it
 * through the binder held by BaseActivity. printText checks the shared BaseActivity.ISCONNECT flag
 * first. When the flag is set, it passes BaseActivity.myBinder a TaskCallback that reports the
 * outcome and a ProcessData whose processDataBeforeSend assembles the receipt section by section.
 * When the flag is clear, it only reports failure. On failure in either path, type 1 also opens
 * AddBluetoothPrinterActivity through one static Intent that every call shares.
 */
package com.example.chiefbusiness.utils.print;

import android.content.Context;
import android.content.Intent;

import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.bean.PrintContentsModel;
import com.example.chiefbusiness.ui.my3.print.AddBluetoothPrinterActivity;
import com.example.chiefbusiness.utils.data.BigDecimalUtils;
import com.example.chiefbusiness.utils.publicUtils.Constants;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;

import java.util.ArrayList;
import java.util.List;

import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.TaskCallback;
import net.posprinter.utils.DataForSendToPrinterPos58;
import net.posprinter.utils.StringUtils;

/**
 * Has only static members, so callers use printText directly without creating an instance.
 */
public class PrintUtil {
    protected static final String TAG = "PrintUtil";

    /**
     * One Intent is reused by both failure paths and by every call. Its target class and flags are
     * set again each time, just before startActivity.
     */
    private static Intent intent=new Intent();
    /**
     * printContentBean supplies every variable field of the receipt, and context is used for the
     * toasts and for starting the setup screen. A type of 1 means a failure also redirects to
     * AddBluetoothPrinterActivity; any other value only shows a toast.
     */
    public static void printText(PrintContentsModel.PrintContentBean printContentBean, final Context context, final int type){
        System.out.println("-------------------printText");
        // These log lines are diagnostic only. The null test below logs in either case and does
        // not stop the send, which is gated by ISCONNECT alone.
        L.e(TAG,"AddBluetoothPrinterActivity.ISCONNECT："+ BaseActivity.ISCONNECT);
        if (BaseActivity.myBinder==null){
            L.e(TAG,"myBinder == null");
        }else if (BaseActivity.myBinder!=null){
            L.e(TAG,"myBinder != null");
        }

        // The binder is touched only when the shared connection flag is set. Otherwise the else
        // branch at the bottom reports failure without sending anything.
        if (BaseActivity.ISCONNECT){
            // The receipt is not built at this call site but inside the ProcessData passed as the
            // second argument. The TaskCallback passed first only turns the result into user
            // feedback.
            BaseActivity.myBinder.WriteSendData(new TaskCallback() {
                @Override
                public void OnSucceed() {
                    T.showShort(context,"打印订单成功");
                }

                @Override
                public void OnFailed() {
                    // Shows the connection-failure toast. For type 1 it then sends the user to the
                    // printer setup screen.
                    T.showShort(context,"打印机连接失败，请检查设备");
                    if (type==1){
                        intent.setClass(context, AddBluetoothPrinterActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                        // Activity, for example an application or service context.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            }, new ProcessData() {
                @Override
                public List<byte[]> processDataBeforeSend() {
                    // The list order is the print order. Each entry is either a printer command or
                    // a piece of text converted by StringUtils.strTobytes.
                    List<byte[]> list=new ArrayList<>();

                    // Every optional section uses this pattern: a null-or-empty check plus a
                    // NullPointerException catch that drops only that section, so later sections
                    // still print. If printContentBean itself is null, every guarded section is
                    // skipped. Only the fixed separators, the goods header, the fee heading and
                    // the zero VIP line come out.
                    try {
                        if (printContentBean.getStart()!=null && !printContentBean.getStart().equals("")){
                            // Each block starts by re-initializing the printer, so alignment and
                            // character size from the previous block do not carry over.
                            list.add(DataForSendToPrinterPos58.initializePrinter());
                            // Alignment 1 and size 0x11 affect only this heading, because the next
                            // block re-initializes the printer.
                            list.add(DataForSendToPrinterPos58.selectAlignment(1));
                            list.add(DataForSendToPrinterPos58.selectCharacterSize(0x11));
                            list.add(StringUtils.strTobytes(printContentBean.getStart()));
                            list.add(DataForSendToPrinterPos58.printAndFeedLine());
                            // The second feed leaves an empty line under the heading.
                            list.add(DataForSendToPrinterPos58.printAndFeedLine());
                        }
                    }catch (NullPointerException e){

                    }

                    try {
                        // The store name uses the same alignment as the opening text but size 0x10
                        // instead of 0x11.
                        if (printContentBean.getStoreInfogetName()!=null&&!printContentBean.getStoreInfogetName().equals("")){
                            list.add(DataForSendToPrinterPos58.initializePrinter());
                            list.add(DataForSendToPrinterPos58.selectAlignment(1));
                            list.add(DataForSendToPrinterPos58.selectCharacterSize(0x10));
                            list.add(StringUtils.strTobytes(printContentBean.getStoreInfogetName()));
                            list.add(DataForSendToPrinterPos58.printAndFeedLine());
                            list.add(DataForSendToPrinterPos58.printAndFeedLine());
                        }
                    }catch (NullPointerException e){

                    }

                    try {
                        // content3 is styled exactly like the opening text: alignment 1, size 0x11
                        // and two feeds.
                        if (printContentBean.getContent3() != null && !printContentBean.getContent3().equals("")) {
                            list.add(DataForSendToPrinterPos58.initializePrinter());
                            list.add(DataForSendToPrinterPos58.selectAlignment(1));
                            list.add(DataForSendToPrinterPos58.selectCharacterSize(0x11));
                            list.add(StringUtils.strTobytes(printContentBean.getContent3()));
                            list.add(DataForSendToPrinterPos58.printAndFeedLine());
                            list.add(DataForSendToPrinterPos58.printAndFeedLine());
                        }
                    }catch (NullPointerException e){

                    }

                    // This dash rule is printed unconditionally and closes the heading area.
                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    list.add(StringUtils.strTobytes("--------------------------------"));
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());

                    try {
                        // The finish time, creation time, order number and memo that follow are
                        // printed one per line at the default style left by initializePrinter.
                        // Each is skipped when null or empty.
                        if (printContentBean.getFinishTime()!=null&&!printContentBean.getFinishTime().equals("")){
                            list.add(DataForSendToPrinterPos58.initializePrinter());
                            list.add(StringUtils.strTobytes(printContentBean.getFinishTime()));
                            list.add(DataForSendToPrinterPos58.printAndFeedLine());
                        }

                    }catch (NullPointerException e){

                    }


                    try {
                        // Printed right after the finish time. If both are present they occupy
                        // consecutive lines.
                        if (printContentBean.getUsertoordergetGmtCreated()!=null&&!printContentBean.getUsertoordergetGmtCreated().equals("")){
                            list.add(DataForSendToPrinterPos58.initializePrinter());
                            list.add(StringUtils.strTobytes(printContentBean.getUsertoordergetGmtCreated()));
                            list.add(DataForSendToPrinterPos58.printAndFeedLine());

                        }
                    }catch (NullPointerException e){

                    }

                    try {
                        // The order number gets a single feed, so it sits directly under the
                        // times.
                        if (printContentBean.getUsertoordergetNumber()!=null&&!printContentBean.getUsertoordergetNumber().equals("")){
                            list.add(DataForSendToPrinterPos58.initializePrinter());
                            list.add(StringUtils.strTobytes(printContentBean.getUsertoordergetNumber()));
                            list.add(DataForSendToPrinterPos58.printAndFeedLine());

                        }
                    }catch (NullPointerException e){

                    }

                    try {
                        // The memo is printed as given. Long text is left to the printer to wrap.
                        if (printContentBean.getMemo()!=null&&!printContentBean.getMemo().equals("")){
                            list.add(DataForSendToPrinterPos58.initializePrinter());
                            list.add(StringUtils.strTobytes(printContentBean.getMemo()));
                            list.add(DataForSendToPrinterPos58.printAndFeedLine());
                        }
                    }catch (NullPointerException e){

                    }


                    // This rule separates the customer and order details from the goods table.
                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    list.add(StringUtils.strTobytes("--------------------------------"));
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());


                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    // The header sets up three columns at absolute positions 0, 230 and 255. Every
                    // goods row reuses these positions so the quantity and subtotal line up under
                    // their labels.
                    list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0,0));
                    list.add(DataForSendToPrinterPos58.selectCharacterSize(1));
                    list.add(StringUtils.strTobytes("菜名"));

                    list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(230,0));
                    list.add(StringUtils.strTobytes("数量"));

                    list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(255,0));
                    // The two leading spaces shift the subtotal label right of position 255,
                    // roughly over where the padded amounts below start.
                    list.add(StringUtils.strTobytes("  小计"));

                    list.add(DataForSendToPrinterPos58.printAndFeedLine());

                    try {
                        // A null or empty goods list prints just the header. The catch sits
                        // outside the loop, so a NullPointerException on one item also stops the
                        // items after it, while rows already added stay in the list.
                        if (printContentBean.getUsertoordergoods() != null && printContentBean.getUsertoordergoods().size()>0){
                            for (int i=0;i<printContentBean.getUsertoordergoods().size();i++){
                                // content4 starts as the item name, and the size or property
                                // suffix is appended to it. A null name becomes the text "null"
                                // once a suffix is concatenated.
                                String content4=printContentBean.getUsertoordergoods().get(i).getName();
                                // When both size and property are non-null, the suffix hangs off
                                // the size. A non-empty size opens the full-width bracket, and the
                                // property is added after a slash inside it; with an empty size a
                                // non-empty property is bracketed alone. When
                                // only one of them is non-null, it is bracketed alone if it is
                                // non-empty.
                                if (printContentBean.getUsertoordergoods().get(i).getSizes()!=null && printContentBean.getUsertoordergoods().get(i).getPropertys()!=null){
                                    if (printContentBean.getUsertoordergoods().get(i).getSizes()!=null && !printContentBean.getUsertoordergoods().get(i).getSizes().equals("")){

                                        // With name "Tea", size "Large" and property "Iced", this
                                        // builds "Tea（Large/Iced）". With size "Large" and an empty
                                        // property, it builds "Tea（Large）".
                                        content4=content4+"（"+printContentBean.getUsertoordergoods().get(i).getSizes();
                                        if (printContentBean.getUsertoordergoods().get(i).getPropertys()!=null && !printContentBean.getUsertoordergoods().get(i).getPropertys().equals("")){
                                            content4=content4+"/"+printContentBean.getUsertoordergoods().get(i).getPropertys()+"）";
                                        }else {
                                            content4=content4+"）";
                                        }

                                    }else if (!printContentBean.getUsertoordergoods().get(i).getPropertys().equals("")){
                                        content4=content4+"（"+printContentBean.getUsertoordergoods().get(i).getPropertys()+"）";
                                    }
                                }else if (printContentBean.getUsertoordergoods().get(i).getSizes()!=null && printContentBean.getUsertoordergoods().get(i).getPropertys()==null){
                                    // The inner null test repeats the outer one, so only emptiness
                                    // decides here: "Tea" with size "Small" becomes "Tea（Small）",
                                    // and an empty size leaves "Tea" unchanged.
                                    if (printContentBean.getUsertoordergoods().get(i).getSizes()!=null && !printContentBean.getUsertoordergoods().get(i).getSizes().equals("")){
                                        content4=content4+"（"+printContentBean.getUsertoordergoods().get(i).getSizes()+"）";
                                    }
                                }else if (printContentBean.getUsertoordergoods().get(i).getSizes()==null && printContentBean.getUsertoordergoods().get(i).getPropertys()!=null){
                                    // Mirrors the size-only branch for a property with no size. A
                                    // non-empty property is bracketed on its own.
                                    if (printContentBean.getUsertoordergoods().get(i).getPropertys()!=null && printContentBean.getUsertoordergoods().get(i).getPropertys()!=null && !printContentBean.getUsertoordergoods().get(i).getPropertys().equals("")){
                                        content4=content4+"（"+printContentBean.getUsertoordergoods().get(i).getPropertys()+"）";
                                    }
                                }

                                // long names get a line of their own, quantity and subtotal go on the next line
                                if (content4.length()>9){
                                    // The length counts characters, including the brackets and
                                    // suffix. "Tea（Large/Iced）" has 15 characters, so it takes
                                    // this two-line layout, while a bare "Tea" (3) stays on one
                                    // line.
                                    list.add(DataForSendToPrinterPos58.initializePrinter());
                                    list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0,0));
                                    list.add(DataForSendToPrinterPos58.selectCharacterSize(1));
                                    list.add(StringUtils.strTobytes(content4));
                                    list.add(DataForSendToPrinterPos58.printAndFeedLine());
                                    // Re-initializing clears the position and size used for the
                                    // name line, which is why size 1 is selected again before the
                                    // quantity.
                                    list.add(DataForSendToPrinterPos58.initializePrinter());
                                    list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(230,0));
                                    list.add(DataForSendToPrinterPos58.selectCharacterSize(1));
                                    // The quantity is written as "x" followed by num, for example
                                    // "x2", at the same column as the header label.
                                    list.add(StringUtils.strTobytes("x"+printContentBean.getUsertoordergoods().get(i).getNum()));

                                    list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(255,0));

                                    // The leading spaces shrink as num gains digits: four for
                                    // values below 10 (zero and negatives included), three for 10
                                    // to 99 and two for 100 and up. This pulls the amount left as
                                    // the quantity text gets wider.
                                    if (printContentBean.getUsertoordergoods().get(i).getNum()<10){
                                        // The subtotal passes price times num, with "0.01", to
                                        // BigDecimalUtils.multiply. It then parses that result as
                                        // a double and formats it to two decimals. If multiply
                                        // returns the plain product, price 1250 and num 2 print "
                                        // 25.00".
                                        list.add(StringUtils.strTobytes("    "+String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(printContentBean.getUsertoordergoods().get(i).getPrice()*printContentBean.getUsertoordergoods().get(i).getNum(),"0.01")))));
                                    }else if (printContentBean.getUsertoordergoods().get(i).getNum()>=10 && printContentBean.getUsertoordergoods().get(i).getNum()<100){
                                        list.add(StringUtils.strTobytes("   "+String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(printContentBean.getUsertoordergoods().get(i).getPrice()*printContentBean.getUsertoordergoods().get(i).getNum(),"0.01")))));
                                    }else if (printContentBean.getUsertoordergoods().get(i).getNum()>=100){
                                        list.add(StringUtils.strTobytes("  "+String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(printContentBean.getUsertoordergoods().get(i).getPrice()*printContentBean.getUsertoordergoods().get(i).getNum(),"0.01")))));
                                    }
                                    // One feed ends the quantity line, so the next item starts on
                                    // a fresh line.
                                    list.add(DataForSendToPrinterPos58.printAndFeedLine());
                                }else {
                                    // Short names share one line with their quantity and subtotal.
                                    // The printer is initialized only once, so size 1 stays in
                                    // effect for the whole row.
                                    list.add(DataForSendToPrinterPos58.initializePrinter());
                                    list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0,0));
                                    list.add(DataForSendToPrinterPos58.selectCharacterSize(1));
                                    list.add(StringUtils.strTobytes(content4));

                                    list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(230,0));
                                    // Uses the same quantity format and column as the long-name
                                    // layout, so both kinds of row align.
                                    list.add(StringUtils.strTobytes("x"+printContentBean.getUsertoordergoods().get(i).getNum()));

                                    list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(255,0));

                                    // Same padding rule and subtotal computation as the long-name
                                    // branch above, so a change to one should be mirrored in the
                                    // other.
                                    if (printContentBean.getUsertoordergoods().get(i).getNum()<10){
                                        list.add(StringUtils.strTobytes("    "+String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(printContentBean.getUsertoordergoods().get(i).getPrice()*printContentBean.getUsertoordergoods().get(i).getNum(),"0.01")))));
                                    }else if (printContentBean.getUsertoordergoods().get(i).getNum()>=10 && printContentBean.getUsertoordergoods().get(i).getNum()<100){
                                        list.add(StringUtils.strTobytes("   "+String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(printContentBean.getUsertoordergoods().get(i).getPrice()*printContentBean.getUsertoordergoods().get(i).getNum(),"0.01")))));
                                    }else if (printContentBean.getUsertoordergoods().get(i).getNum()>=100){
                                        list.add(StringUtils.strTobytes("  "+String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(printContentBean.getUsertoordergoods().get(i).getPrice()*printContentBean.getUsertoordergoods().get(i).getNum(),"0.01")))));
                                    }
                                    // The feed ends the row, so each item occupies exactly one
                                    // line in this layout.
                                    list.add(DataForSendToPrinterPos58.printAndFeedLine());
                                }

                            }
                        }
                    }catch (NullPointerException e){

                    }



                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    // The other-fees heading is printed even when no fee or discount follows it.
                    list.add(StringUtils.strTobytes("------------其他费用------------"));
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());

                    try {
                        // The packaging fee is printed as the stored string, with no parsing,
                        // formatting or scaling. Its value column is 250, not the 255 used by the
                        // goods table.
                        if (printContentBean.getPackPrice()!=null && !printContentBean.getPackPrice().equals("")){
                            list.add(DataForSendToPrinterPos58.initializePrinter());
                            list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0,0));
                            list.add(StringUtils.strTobytes("餐盒包装费"));
                            list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(250,0));
                            list.add(StringUtils.strTobytes(printContentBean.getPackPrice()));
                            list.add(DataForSendToPrinterPos58.printAndFeedLine());
                        }
                    }catch (NullPointerException e){

                    }


                    try {
                        // Discount types 0 to 5 each print one line with their own label and a
                        // negated amount. Type 6 is handled by the two later passes, and types
                        // outside 0 to 6 print nothing. As with goods, the catch is outside the
                        // loop, so a NullPointerException ends the remaining discounts.
                        if (printContentBean.getUsertoorderdiscounts()!=null && printContentBean.getUsertoorderdiscounts().size()>0){
                            for (int i=0;i<printContentBean.getUsertoorderdiscounts().size();i++){
                                if (printContentBean.getUsertoorderdiscounts().get(i).getType()==0){
                                    list.add(DataForSendToPrinterPos58.initializePrinter());
                                    list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0,0));
                                    list.add(StringUtils.strTobytes("代金卷"));
                                    list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(250,0));
                                    // The deduct price goes through BigDecimalUtils.multiply with
                                    // "0.01", is formatted to two decimals and gets a leading
                                    // minus. If multiply returns the plain product, 500 prints as
                                    // "-5.00".
                                    list.add(StringUtils.strTobytes("-"+String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(printContentBean.getUsertoorderdiscounts().get(i).getDeductPrice(),"0.01")))));
                                    list.add(DataForSendToPrinterPos58.printAndFeedLine());
                                }else if(printContentBean.getUsertoorderdiscounts().get(i).getType()==1){
                                    list.add(DataForSendToPrinterPos58.initializePrinter());
                                    list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0,0));
                                    list.add(StringUtils.strTobytes("红包"));
                                    list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(250,0));
                                    list.add(StringUtils.strTobytes("-"+String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(printContentBean.getUsertoorderdiscounts().get(i).getDeductPrice(),"0.01")))));
                                    list.add(DataForSendToPrinterPos58.printAndFeedLine());
                                }else if (printContentBean.getUsertoorderdiscounts().get(i).getType()==2){
                                    list.add(DataForSendToPrinterPos58.initializePrinter());
                                    list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0,0));
                                    list.add(StringUtils.strTobytes("平台新用户"));
                                    list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(250,0));
                                    list.add(StringUtils.strTobytes("-"+String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(printContentBean.getUsertoorderdiscounts().get(i).getDeductPrice(),"0.01")))));
                                    list.add(DataForSendToPrinterPos58.printAndFeedLine());
                                }else if (printContentBean.getUsertoorderdiscounts().get(i).getType()==3){
                                    list.add(DataForSendToPrinterPos58.initializePrinter());
                                    list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0,0));
                                    list.add(StringUtils.strTobytes("门店新用户"));
                                    list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(250,0));
                                    list.add(StringUtils.strTobytes("-"+String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(printContentBean.getUsertoorderdiscounts().get(i).getDeductPrice(),"0.01")))));
                                    list.add(DataForSendToPrinterPos58.printAndFeedLine());
                                }else if (printContentBean.getUsertoorderdiscounts().get(i).getType()==4){
                                    list.add(DataForSendToPrinterPos58.initializePrinter());
                                    list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0,0));
                                    list.add(StringUtils.strTobytes("满减优惠"));
                                    list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(250,0));
                                    list.add(StringUtils.strTobytes("-"+String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(printContentBean.getUsertoorderdiscounts().get(i).getDeductPrice(),"0.01")))));
                                    list.add(DataForSendToPrinterPos58.printAndFeedLine());
                                }else if (printContentBean.getUsertoorderdiscounts().get(i).getType()==5){
                                    list.add(DataForSendToPrinterPos58.initializePrinter());
                                    list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0,0));
                                    list.add(StringUtils.strTobytes("自提优惠"));
                                    list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(250,0));
                                    list.add(StringUtils.strTobytes("-"+String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(printContentBean.getUsertoorderdiscounts().get(i).getDeductPrice(),"0.01")))));
                                    list.add(DataForSendToPrinterPos58.printAndFeedLine());
                                }

                            }
                        }
                    }catch (NullPointerException e){

                    }

                    // a type 6 discount replaces the plain delivery fee line
                    boolean isTicket=false;
                    try {
                        // The first pass over type 6 entries prints a delivery fee line from the
                        // discount's deduct price and sets isTicket. That flag suppresses the
                        // plain delivery fee below and the zero VIP line later.
                        if (printContentBean.getUsertoorderdiscounts()!=null && printContentBean.getUsertoorderdiscounts().size()>0){
                            for (int i=0;i<printContentBean.getUsertoorderdiscounts().size();i++){
                                if(printContentBean.getUsertoorderdiscounts().get(i).getType()==6){
                                    isTicket=true;
                                    list.add(DataForSendToPrinterPos58.initializePrinter());
                                    list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0,0));
                                    list.add(StringUtils.strTobytes("配送费"));
                                    list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(250,0));
                                    // No minus sign here: the fee is shown as a positive charge,
                                    // and the second pass prints the same amount negated as the
                                    // VIP free-delivery line, so the two cancel on the receipt.
                                    list.add(StringUtils.strTobytes(String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(printContentBean.getUsertoorderdiscounts().get(i).getDeductPrice(),"0.01")))));
                                    list.add(DataForSendToPrinterPos58.printAndFeedLine());
                                }

                            }
                        }

                    }catch (NullPointerException e){

                    }



                    try {

                        // Runs only when no type 6 discount was found. deliveryPrice is a string
                        // parsed with Double.valueOf and is not scaled by 0.01, so "3" prints as
                        // "3.00".
                        if (!isTicket){
                            if (printContentBean.getDeliveryPrice()!=null && !printContentBean.getDeliveryPrice().equals("")){
                                list.add(DataForSendToPrinterPos58.initializePrinter());
                                list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0,0));
                                list.add(StringUtils.strTobytes("配送费"));
                                list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(250,0));
                                list.add(StringUtils.strTobytes(String.format("%.2f", Double.valueOf(printContentBean.getDeliveryPrice()))));
                                list.add(DataForSendToPrinterPos58.printAndFeedLine());
                            }
                        }

                    }catch (NullPointerException e){

                    }


                    try {
                        // The second pass prints one negated VIP line per type 6 entry. Because
                        // the passes are separate, all delivery fee lines come before all VIP
                        // lines when there are several such entries.
                        if (printContentBean.getUsertoorderdiscounts()!=null && printContentBean.getUsertoorderdiscounts().size()>0){
                            for (int i=0;i<printContentBean.getUsertoorderdiscounts().size();i++){
                                if(printContentBean.getUsertoorderdiscounts().get(i).getType()==6){
                                    isTicket=true;
                                    list.add(DataForSendToPrinterPos58.initializePrinter());
                                    list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0,0));
                                    list.add(StringUtils.strTobytes("vip免运费"));
                                    list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(250,0));
                                    list.add(StringUtils.strTobytes("-"+String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(printContentBean.getUsertoorderdiscounts().get(i).getDeductPrice(),"0.01")))));
                                    list.add(DataForSendToPrinterPos58.printAndFeedLine());
                                }

                            }
                        }

                    }catch (NullPointerException e){

                    }

                    // Without a type 6 discount, a placeholder VIP line with "-0.00" is still
                    // printed, so the fee section always ends with a VIP line.
                    if (!isTicket) {
                        list.add(DataForSendToPrinterPos58.initializePrinter());
                        list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0,0));
                        list.add(StringUtils.strTobytes("vip免运费"));
                        list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(250,0));
                        list.add(StringUtils.strTobytes("-"+"0.00"));
                        list.add(DataForSendToPrinterPos58.printAndFeedLine());
                    }


                    // This rule closes the fees section before the paid amount.
                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    list.add(StringUtils.strTobytes("--------------------------------"));
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());

                    // A missing or unreadable paid amount leaves the line out, as a missing field
                    // does elsewhere on the receipt. The amount is used as given, with no 0.01
                    // scaling.
                    try {
                        list.add(DataForSendToPrinterPos58.initializePrinter());
                        // Size 0x10 makes the paid-amount line match the customer details printed
                        // below it.
                        list.add(DataForSendToPrinterPos58.selectCharacterSize(0x10));
                        list.add(StringUtils.strTobytes("用户在线支付："+String.format("%.2f", Double.valueOf(printContentBean.getAlreadyPrice()))+"元"));
                        list.add(DataForSendToPrinterPos58.printAndFeedLine());
                    }catch (NullPointerException | NumberFormatException e){

                    }

                    // This rule is printed even if the paid-amount line was skipped, so two rules
                    // can end up adjacent.
                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    list.add(StringUtils.strTobytes("--------------------------------"));
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());

                    try {
                        // The address, name and phone that follow each use size 0x10 and are
                        // skipped when null or empty. The address and name each get a blank line
                        // after them.
                        if (printContentBean.getUserAddress()!=null && !printContentBean.getUserAddress().equals("")){
                            list.add(DataForSendToPrinterPos58.initializePrinter());
                            list.add(DataForSendToPrinterPos58.selectCharacterSize(0x10));
                            list.add(StringUtils.strTobytes(printContentBean.getUserAddress()));
                            list.add(DataForSendToPrinterPos58.printAndFeedLine());
                            list.add(DataForSendToPrinterPos58.printAndFeedLine());
                        }
                    }catch (NullPointerException e){

                    }

                    try {
                        // The customer name has the same styling and double feed as the address.
                        if (printContentBean.getUserName()!=null && !printContentBean.getUserName().equals("")){
                            list.add(DataForSendToPrinterPos58.initializePrinter());
                            list.add(DataForSendToPrinterPos58.selectCharacterSize(0x10));
                            list.add(StringUtils.strTobytes(printContentBean.getUserName()));
                            list.add(DataForSendToPrinterPos58.printAndFeedLine());
                            list.add(DataForSendToPrinterPos58.printAndFeedLine());
                        }
                    }catch (NullPointerException e){

                    }

                    try {
                        if (printContentBean.getUserPhone()!=null && !printContentBean.getUserPhone().equals("")){
                            list.add(DataForSendToPrinterPos58.initializePrinter());
                            list.add(DataForSendToPrinterPos58.selectCharacterSize(0x10));
                            // The phone number passes through Constants.SbString before conversion
                            // and gets a single feed, so the following rule sits directly under
                            // it.
                            list.add(StringUtils.strTobytes(Constants.SbString(printContentBean.getUserPhone())));
                            list.add(DataForSendToPrinterPos58.printAndFeedLine());
                        }
                    }catch (NullPointerException e){

                    }
                    // This rule closes the customer details block.
                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    list.add(StringUtils.strTobytes("--------------------------------"));
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());

                    try {
                        // The closing text is wrapped in four asterisks on each side, so "Thanks"
                        // prints as "****Thanks****", with alignment 1 and size 0x10.
                        if (printContentBean.getEnd()!=null && !printContentBean.getEnd().equals("")){
                            list.add(DataForSendToPrinterPos58.initializePrinter());
                            list.add(DataForSendToPrinterPos58.selectAlignment(1));
                            list.add(DataForSendToPrinterPos58.selectCharacterSize(0x10));
                            list.add(StringUtils.strTobytes("****" + printContentBean.getEnd() + "****"));
                            list.add(DataForSendToPrinterPos58.printAndFeedLine());
                            list.add(DataForSendToPrinterPos58.printAndFeedLine());
                        }
                    }catch (NullPointerException e){

                    }
                    // The two extra feeds run after every section, whether or not the closing text
                    // printed, and push the last printed line further out.
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());
                    // The list is returned in the order built above, which is the order the bytes
                    // go to the printer.
                    return list;
                }
            });
        }else {

            // The not-connected path sends no data. It shows a toast and, for type 1, opens the
            // same setup screen as the OnFailed callback, through the shared intent.
            T.showShort(context,"打印失败，请检查设备");
            if (type==1){
                intent.setClass(context, AddBluetoothPrinterActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

}
