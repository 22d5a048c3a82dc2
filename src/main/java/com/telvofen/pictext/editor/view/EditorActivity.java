/*
 * Editor screen that inflates its layout and makes sure a text sticker editor fragment sits in the
 * fragment container. It reuses a fragment the manager already holds instead of adding a
 * duplicate. Back presses go to that fragment along with an action that performs the activity's
 * default back handling, so the fragment decides whether and when to leave.
 */
package com.telvofen.pictext.editor.view;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.telvofen.pictext.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.Logger;
import unnamed.TextStickerEditorFragment;

/**
 * Represent the editor screen
 * Notes:  Should only contain single fragment: [TextStickerEditorFragment.java]
 */
public final class EditorActivity
extends AppCompatActivity
{

    /**
     * Null until setupFragment runs; while it is null, back presses are ignored entirely.
     */
    private TextStickerEditorFragment editorFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_editor);
        // Fragment setup runs right after setContentView, since the container id must exist in the
        // inflated layout.
        this.setupFragment();
        this.initViews();
    }

    private final void initViews() {
        Logger.log("-");
    }

    private final void setupFragment() {
        Logger.log("-");
        // Looking up by container id first avoids adding a second fragment when the manager has
        // restored one, for example after recreation.
        this.editorFragment = (TextStickerEditorFragment)this.getSupportFragmentManager().findFragmentById(R.id.fragment_sticker_editor);
        if (this.editorFragment == null) {
            Logger.log("-");
            this.editorFragment = new TextStickerEditorFragment();
            FragmentTransaction _FragmentTransaction = this.getSupportFragmentManager().beginTransaction();
            TextStickerEditorFragment _Fragment = this.editorFragment;
            if (_Fragment != null) {
                _FragmentTransaction.add(R.id.fragment_sticker_editor, _Fragment).commit();
            }

        }
    }

    @Override
    public void onBackPressed() {
        TextStickerEditorFragment _TextStickerEditorFragment = this.editorFragment;
        if (_TextStickerEditorFragment != null) {
            // Local Function0 that calls the superclass back handling directly, so invoking it
            // bypasses this override and does not loop back into the fragment.
            final class BackPressAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    this.invokeBackPress();
                    return Unit.INSTANCE;
                }

                public final void invokeBackPress() {
                    EditorActivity.super.onBackPressed();
                }

                BackPressAction() {
                    super(0);
                }
            }
            _TextStickerEditorFragment.handleBackPressed(new BackPressAction());
        }

    }

}
