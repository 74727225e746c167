/*
 * Lays out and paints a sketch or branch scheme as a bracket line along its left edge, with its
 * comment, head rows and body members stacked to the right of it. plan must run before draw. plan
 * walks the comment, heads and body from top to bottom, places each child through its own view's
 * plan, and takes this view's width and height from the widest child and the accumulated y. draw
 * paints the bracket through drawSkLine, then the head markers and each member, plus arrows from
 * break, return, System.exit and continue statements to a target found by climbing parent.parent.
 * A minimized (icon) scheme gets only a square and summary arrows; the static fields are shared by
 * every instance and are overwritten while drawing.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;

class ViewSketchy extends View // class Sketchy & class Branch
{ static final int hd // head depth
  = Math.round(2*  AmFont.fm[AmFont.No(Default.font)].charWidth('X')*AmView.sizeFactor);

  static final int hdd=5; // head drop depth
  static final int vd = 5; // vertical indent between head & body

  /**
   * color is used for sketches; colorBr is used only for branch icons and their labels.
   */
  static Color color=Default.sketchLineColor, colorBr=Default.branchHeadColor;

  static int iconw, iconh;
  static int iconArrowOffset = 0;

  /**
   * Set by drawSkLine to the width of the line area, which is hd; drawWeakArrow takes its dash
   * length from it.
   */
  static int laius;

  ViewSketchy(Scheme s)
   { super(s);
     type = 0;
   }

  @Override
  public Rectangle getLineArea(Scheme s)
   { return new Rectangle(s.view.x, s.view.y, hd, s.view.height);
   }

   private void drawSkLine(Graphics r, Scheme scm)
    { Rectangle a = getLineArea(scm);
      int x = a.x;
      int y = a.y;
      int height = a.height;
      laius = a.width;
      int x1 = x + 1;
      int y1 = y;
      int x2 = x1;
      int y2 = y + height - 1;
      // Shrinks the line by half a comment height at each end, so the vertical stroke starts and
      // ends level with the middle of the top and bottom comment rows.
      y1 += scm.comment.height/2;
      y2 -= scm.comment.height/2;

      r.setColor(color);

      if (scm instanceof Branch)
      { int w = laius/5;
        if (w<1) w = 1;
        if (scm.parent.type == 2) w = 1;
        if (scm.parent.type == 0) w= 0;
        x1+=w;

        // The tick is left out only for a type 0 branch of a headless mono sketch.
        if (!((Sketch)scm.parent).isMono() || scm.parent.head.size() > 0 || scm.type != 0)
        switch(scm.type)
        { case 1:
          case 2:
          // Types 1 and 2 draw two parallel ticks wd apart, and type 2 forces the gap to 1.
          int wd = laius/5;
          if (wd<1) wd = 1;
          if (scm.type == 2) wd =1;
          int px1 = x2;
          int py1 = y1-wd;
          int py2 = py1+wd;
          r.drawLine(x1, py1, px1+laius-2, py1);
          r.drawLine(x1, py2, px1+laius-2, py2);

          break;
          default:
          r.drawLine(x1, y1, x2+laius-2-1, y1);
        }
      }
      else
      { switch (scm.type)
        { case 1:
          case 2:
          // Draws a doubled bracket: the outer one is stretched dx above and below, and the inner
          // one is moved dx right and dx inward; laius 16 gives dx 3.
          int dx = laius/5;
          if (dx<1) dx = 1;
          if (scm.type == 2) dx=1;

          int px1 = x1, py1 = y1-dx, px2 = x2,  py2 = y2+dx;
          int px1_ = px1+dx, py1_ = py1+dx, px2_ = px1_,  py2_ = py2-dx;
          r.drawLine(px1, py1, px2, py2);
          r.drawLine(px1+1, py1, px1+laius-2, py1);
          r.drawLine(px2+1, py2, px2+laius-2, py2);
          r.drawLine(px1_, py1_, px2_, py2_);
          r.drawLine(px1_+1, py1_, px1+laius-2, py1_);
          r.drawLine(px2_+1, py2_, px2+laius-2, py2_);
          break;
          default:
          // Draws a single bracket: the vertical stroke plus top and bottom ticks reaching
          // laius-2.
          r.drawLine(x1, y1, x2, y2);
          r.drawLine(x1+1, y1, x1+laius-2, y1);
          r.drawLine(x2+1, y2, x2+laius-2, y2);
       }
      }
    }

  @Override
  public void plan(int x, int y, boolean flFullReplan)
   /* x, y are the coordinates of the upper left corner. Plans head & body members recursively.
      At the return this element has a height corresponding to its content, therefore the enclosing element can get its height after rewalking back.
      A minimized sketch gets only the size of its icon.
   */
   { if (sk.icon)
      { this.x=x; this.y=y;
        // In icon mode a branch is inset by hdd on both axes.
        if (sk instanceof Branch)
        { this.x += hdd; this.y += hdd; }
        // The icon is a square whose side equals the comment height, and integer hdd/2 adds a
        // margin of 2 on each side.
        iconw = sk.comment.height; iconh=iconw;
        width = iconw + hdd/2 + hdd/2;
        height =  iconh + hdd/2 + hdd/2; // for sketch no text
        if (flFullReplan) AmView.replanTextAndCommentSize(sk);
        return;
      }
     // The comment is resized only on a full replan; otherwise its old size is reused.
     if (flFullReplan) sk.comment.planSize();

     int w = 0, yl = y;
     // The comment sits at the top and is followed by a vd gap; every later row also advances yl
     // by its height plus vd.
     sk.comment.y = yl; yl += sk.comment.height + vd;
     if (sk.comment.width>w) w = sk.comment.width;

     if (sk.head.size() != 0)
       { Enumeration<PrimitiveHead> e = sk.head.elements();

         while (e.hasMoreElements())
         { PrimitiveHead h = e.nextElement();
           h.text.plan(x+hd,yl, flFullReplan);
           yl += h.text.height + vd;
           if (h.text.width > w) w = h.text.width;
         }
       }

     for (int i=0; i<sk.body.size(); i++)
       { Object o = sk.member(i);
         if (o instanceof Scheme)
         { Scheme p = (Scheme)o;
           // Nested sketches are indented by hd. Other schemes are placed at x+1 because their own
           // width already includes hd, which is subtracted before comparing.
           if (p instanceof Sketch)
            { p.view.plan(x + hd,yl, flFullReplan);
              if (p.view.width>w) w = p.view.width;
            }
           else
            { p.view.plan(x + 1,yl, flFullReplan);
              if ((p.view.width - hd)>w) w = p.view.width - hd;
            }
           yl += p.view.height + vd;
           // Non-type-0 members get 5 extra pixels, which leaves room for the doubled bracket
           // drawn for types 1 and 2.
           if (p.type != 0) yl += 5;
         }
         else
         { PrimitiveMember pm = (PrimitiveMember) o;
           pm.text.plan(x + hd ,yl, flFullReplan);
           yl += pm.text.height + vd;
           if (pm.text.width > w) w = pm.text.width;
         }
       }
     this.x=x; this.y=y;
     // A branch drops the trailing vd. A sketch adds vd plus a comment height for the bottom copy
     // of its comment: yl-y 100, vd 5 and comment 12 give 118.
     if (sk instanceof Branch)
      { width = w + hd + 1;
        height = yl-y-vd + 1;
      }
     else
      { width = w + hd + 1;
        height = yl-y+vd+1 + sk.comment.height;
      }

// In Sketches commen is always visible!
      sk.comment.x = sk.view.x + hd;
   }

  @Override
  public void draw(Graphics r)
   { Scheme scm=sk;
     if (scm.icon)
     { if ((scm instanceof Sketch)) r.setColor(color);
       else r.setColor(colorBr);
       // The icon square is inset by hdd/2, and the board image is drawn over it.
       int xd = x + hdd/2, yd = y + hdd/2;
       r.drawRect(xd, yd, iconw, iconh);
       r.drawLine(xd, yd, xd + iconw - 1, yd + iconh - 1);
       r.drawImage(Am.pictureBoard.iconImage, xd, yd, iconw, iconh, null);
       // The label is the comment text when it is not trivial; otherwise it is the first row of
       // the first head, if a head exists.
       if (scm.comment.isTrivial())
      { if (scm.head.size() != 0)
        { if ((scm instanceof Sketch)) r.setColor(color);
          else r.setColor(colorBr);
          r.drawString(scm.primitiveHead(0).text.row(0).toString(), x+width+hdd/2, y+iconh);
        }
      }
      else
      { r.setColor(Default.commentColor);
        r.drawString(scm.comment.toString(), x+width+hdd/2, y+iconh);
      }
      // Icon arrows start at the left edge a third of the way down; the offset is reset so that
      // the arrows of this icon stack 3 px apart.
      int arrowx =  x, arrowy = y + height/3;
      iconArrowOffset = 0;
      if ((scm instanceof Sketch))
        drawArrowsForIcon(r, (Sketch)scm, arrowx, arrowy, scm. level());
      else
         for (int i = 0; i<scm.body.size(); i++)
         { Object o = scm.member(i);
           if ((o instanceof Sketch))
            drawArrowsForIcon(r, (Sketch)o, arrowx, arrowy, scm.level());
           else
           drawIconArrow(r,(Branch)scm,(PrimitiveMember)o, arrowx, arrowy, scm.level());
         }
      return;
     }
     drawSkLine(r, scm);
     scm.comment.draw(r);
     // A sketch whose comment has more than one element repeats it at its bottom, in a Row that
     // shares the same elements.
     if (scm instanceof Sketch)
     if (scm.comment.elements.size() > 1)
     {  Row bottomComment = new Row(Default.commentColor);
        bottomComment.elements = scm.comment.elements;
        bottomComment.x = scm.comment.x;
        bottomComment.y = scm. view.y + scm.view.height - 1 - scm.comment.height;
        bottomComment.width = scm.comment.width;
        bottomComment. height = scm.comment.height;
        bottomComment.draw(r);
     }

     // Markers are drawn in the middle of the line strip, with the baseline at 3/4 of the row
     // height.
     int yH = scm.comment.height + vd, xH_ = x + hd/2;

     Enumeration<PrimitiveHead> eh = scm.head.elements();
     while (eh.hasMoreElements())
     { PrimitiveHead h = eh.nextElement();
       h.text.draw(r);
       r.setColor(color);
       // Head markers by type: 1 gives "*", 2 gives "??", 3 and 4 give "?", 5 gives "!!", 6 and 7
       // give "!", and other types get no marker.
       switch (h.type)
         { case 1: r.setFont(Default.font);
                              if (h.text.toString().trim().length()!=0)
                              {  r.drawString("*", xH_, y+yH+h.text.height*3/4);
                              } else
                              r.drawString("*", xH_, y+yH+h.text.height*3/4);
           break;
           case 2: r.setFont(Default.font);
                                 r.drawString("??", xH_, y+yH+h.text.height*3/4);
           break;
           case 3:
           case 4:
           {r.setFont(Default.font);
           r.drawString("?", xH_, y+yH+h.text.height*3/4);
           break;
           }
           case 5:
           { r.setFont(Default.font);
             r.drawString("!!", xH_, y+yH+h.text.height*3/4);
             break;
           }
           case 6:
           case 7: r.setFont(Default.font);
                                 r.drawString("!", xH_, y+yH+h.text.height*3/4);
            break;
         }
       // This advances yH exactly as plan advanced yl, so each marker lines up with its planned
       // head row.
       yH += h.text.height + vd;
     }

     Enumeration<Object> e = scm.body.elements();
     // The loop is labelled so that a continue without a target can skip to the next member.
     bodyLoop:
     while (e.hasMoreElements())
     { Object o = e.nextElement();
       if (o instanceof Scheme) ((Scheme)o).view.draw(r);
       else if (o instanceof Arrow) continue;
       else if (o instanceof PrimitiveMember)
       { PrimitiveMember p = (PrimitiveMember) o;
         switch (p.type)
         { case 4: r.setFont(Default.font);
                                   r.setColor(Default.breakpointColor);
                                   r.drawString(">", xH_, p.text.y+p.text.height*3/4);
                                   r.drawString(">", xH_+2, p.text.y+p.text.height*3/4);
         }
         p.text.draw(r);
         String s = p.text.toString().trim();
         // A break climbs parent.parent until it reaches a type 1 scheme or one whose first head
         // has type 2, then draws a solid arrow at the middle of the first row; if it reaches the
         // root first, no arrow is drawn.
         if ( s.startsWith("break ") || s.startsWith("break;"))
          { Scheme dst = sk.parent;
            while (true)
            { if (dst.type == 1 || !dst.isHeadless() && dst.primitiveHead(0).type == 2)
              { int y = p.text.y+p.text.rows.elementAt(0).height/2;
                int x1 = dst. view.x;
                drawStrongArrow(r, p.text.x, y, x1);
                break;
              }
              if (dst.parent == null) break; // no target, no arrow
              dst = dst.parent.parent;
            }
          }
          else if ( s.endsWith(";") && ( s.startsWith("return ") || s.startsWith("return;") || s.startsWith("return(") ||
            ( p.text.rows.elementAt(0).toString().equals("return") && p.text.rows.size()>1 ) ) )
           {
            Scheme dst = sk.parent;
            do
              if ((dst.type==2) && !dst.isHeadless()) break;
              else { if(dst.parent!=null)  dst = dst.parent.parent; else break; }
            while (true);
            int y = p.text.y+p.text.rows.elementAt(0).height/2;
            int x = dst.view.x;
            drawStrongArrow(r, p.text.x, y, x);
          }
          else if (s.startsWith("System") && s.substring(6).trim().startsWith(".") && s.substring(s.indexOf(".") + 1).trim().startsWith("exit"))
          { Scheme dst = sk.parent;
            while (dst.parent != null) dst = dst.parent.parent;
            int y = p.text.y+p.text.rows.elementAt(0).height/2;
            int x = dst.view.x;
            drawStrongArrow(r, p.text.x, y, x);
          }
          else if ( s.startsWith("continue ") || s.startsWith("continue;"))
          { Scheme dst = sk.parent;
            // A continue targets a type 1 scheme or one whose first head has type 1, and uses a
            // dashed arrow.
            while (dst.type != 1 && (dst.isHeadless() || dst.primitiveHead(0).type != 1))
            { if (dst.parent==null) continue bodyLoop; // no target, no arrow
              dst = dst.parent.parent;
            }
            int y = p.text.y+p.text.rows.elementAt(0).height/2;
            int x1 = dst.view.x;
            drawWeakArrow(r, p.text.x, y, x1);
          }
       }
     }
   }

  static void drawStrongArrow(Graphics r, int x, int y, int x1)
   { r.setColor(Default.arrowColor);
     r.drawLine(x, y, x1, y);
     r.drawLine(x1, y, x1 + 4, y - 2);
     r.drawLine(x1, y, x1 + 4, y + 2);
   }

  static void drawWeakArrow(Graphics r, int x, int y, int x1)
   { r.setColor(Default.arrowColor);
     // Draws dashes laius/3 long every laius*2/3 from x1 toward x; laius 16 gives dashes of 5
     // every 10 px.
     for (int px = x1; px<x; px+=laius*2/3)
      r.drawLine(px, y, px+laius/3, y);
     r.drawLine(x1, y, x1 + 4, y - 2);
     r.drawLine(x1, y, x1 + 4, y + 2);
   }

  static void drawArrowsForIcon(Graphics r, Sketch sk, int x, int y, int level)
   {  for (int i = 0; i<sk.body.size(); i++)
       { Branch b = sk.branch(i);
         for (int j = 0; j<b.body.size(); j++)
         { Object o = b.member(j);
            if ((o instanceof Sketch))
            { drawArrowsForIcon(r, (Sketch)o, x, y, level);
            }
            else
            if ((o instanceof PrimitiveMember))
            { drawIconArrow(r, b,(PrimitiveMember) o, x, y, level);
            }
          }
       }
   }

  static void drawIconArrow(Graphics r, Branch bra, PrimitiveMember pm, int x, int y, int minLevel)
  { Scheme dst = bra.parent;
    String s = pm.text.toString().trim(); int typ=2;
    if (s.startsWith("break ") || s.startsWith("break;"))
               { typ=2;
                 while (dst.type != 1 && (dst.isHeadless() || dst.primitiveHead(0).type != 2))
                 { if (dst.parent==null) return;
                   dst = dst.parent.parent;
                 }
               }
    else if ( s.startsWith("return ") || s.startsWith("return;") || s.startsWith("return(") )
	  { typ= 2;
        do
        { if (dst.type==2&&!dst.isHeadless()) break;
          if(dst.parent!=null)  dst = dst.parent.parent; else break;
        }
        while (true);
      }
    else if ( s.startsWith("continue ") || s.startsWith("continue;"))
    { typ= 3;
      // A continue targets a type 1 ancestor or one whose first head has type 1, with a dashed
      // arrow.
      while (!(dst.type==1 ||
        (!dst.isHeadless() && dst.primitiveHead(0).type==1)))
      { if (dst.parent==null) return;
         dst = dst.parent.parent;
      }
    }
    else return;
    // Only jumps whose target lies above the minimized scheme are shown; jumps that stay inside
    // the icon are dropped.
    if (dst.level()>=minLevel) return;
    // Each shown arrow moves 3 px further down, so the first one sits at y+3.
    y+=iconArrowOffset+=3;
    // A sketch target is hit at its left edge, and any other target at the middle of its line
    // strip.
    int x1; if (dst instanceof Sketch) x1 = dst.view.x;
        else x1= dst.view.x + hd/2;
    if (typ==3)
    { drawWeakArrow(r, x, y, x1); }
    else drawStrongArrow(r, x, y, x1);
  }
}
