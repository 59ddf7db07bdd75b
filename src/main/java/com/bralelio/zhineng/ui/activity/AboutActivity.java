/*
 * Shows one of three PDF documents bundled as app assets in a full-screen PDFView, picked by an
 * int "type" extra. initData reads the extra, and setToolbar then sets the matching title and
 * loads the asset, hiding the right-hand toolbar items. The activity is its own PDFView listener.
 * Page changes update pageNumber, a finished load logs the document metadata, and page render
 * errors are logged.
 */
package com.bralelio.zhineng.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.bralelio.zhineng.R;
import com.bralelio.zhineng.ui.base.BaseActivity;
import com.shockwave.pdfium.PdfDocument;

public class AboutActivity extends BaseActivity implements OnPageChangeListener,
        OnLoadCompleteListener, OnPageErrorListener {

    /**
     * The type should be TYPE_ABOUTUS, TYPE_GUIDE or 3. setToolbar sends any other value,
     * including TYPE_GUIDE, to the guide document.
     */
    public static Intent createIntent(Context context,int type) {
        Intent newIntent = new Intent(context, AboutActivity.class);
        newIntent.putExtra("type", type);
        return newIntent;
    }

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_left)
    TextView tv_left;

    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.pdfView)
    PDFView pdfView;

    /**
     * Holds the last page that onPageChanged reported, and is used as the default page whenever
     * displayFromAsset loads. It starts at 0, so a fresh load opens on the first page.
     */
    Integer pageNumber = 0;
    private static final String TAG = "HomeFragment";

    int type=1;

    public static final int TYPE_ABOUTUS =1 ;
    public static final int TYPE_GUIDE =2 ;

    @Override
    protected void initData() {
        // A missing extra falls back to TYPE_ABOUTUS, so the about-us PDF is shown.
        type=getIntent().getIntExtra("type",TYPE_ABOUTUS);
        setToolbar();
        pdfView.setBackgroundColor(Color.LTGRAY);
    }

    /**
     * Loads the asset with the activity as the page, load and error listener. FitPolicy.BOTH
     * scales each page to fit both width and height, and pages sit 10 dp apart with a draggable
     * scroll handle.
     */
    private void displayFromAsset(String assetName) {
        pdfView.fromAsset(assetName)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10) // in dp
                .onPageError(this)
                .pageFitPolicy(FitPolicy.BOTH)
                .load();
    }


    @OnClick({
            R.id.iv_left
    })
    void  onclick(View view){
        int vid=view.getId();
        if (vid==R.id.iv_left){
            back();
        }
    }

    void setToolbar(){
        // Type 1 loads "1111.pdf", type 3 loads "product.pdf", and every other value loads
        // "guide.pdf". The title text comes from the matching string resource.
        if (TYPE_ABOUTUS==type){
            tv_title.setText(R.string.aboutus);
            displayFromAsset("1111.pdf");
        }else if(3==type){
            tv_title.setText(R.string.productdescription);
            displayFromAsset("product.pdf");
        } else{
            tv_title.setText(R.string.guide);
            displayFromAsset("guide.pdf");
        }
        tv_right.setVisibility(View.GONE);
        iv_right.setVisibility(View.GONE);
    }


    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
    }

    @Override
    public void loadComplete(int nbPages) {
        // Runs once per completed load and writes each metadata field of the opened PDF to the
        // log.
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        Log.e(TAG, "title = " + meta.getTitle());
        Log.e(TAG, "author = " + meta.getAuthor());
        Log.e(TAG, "subject = " + meta.getSubject());
        Log.e(TAG, "keywords = " + meta.getKeywords());
        Log.e(TAG, "creator = " + meta.getCreator());
        Log.e(TAG, "producer = " + meta.getProducer());
        Log.e(TAG, "creationDate = " + meta.getCreationDate());
        Log.e(TAG, "modDate = " + meta.getModDate());
    }

    @Override
    public void onPageError(int page, Throwable t) {
        // Only the failing page index is logged, and the rest of the document keeps rendering.
        Log.e(TAG, "Cannot load page " + page);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_about;
    }
}
